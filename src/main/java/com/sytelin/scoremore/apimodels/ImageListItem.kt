/*
 * One gallery image as Gson maps it, with a thumbnail string and an id, both nullable.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class ImageListItem(

    @SerializedName("thumb")
    val thumb: String? = null,

    @SerializedName("id")
    val id: String? = null
)

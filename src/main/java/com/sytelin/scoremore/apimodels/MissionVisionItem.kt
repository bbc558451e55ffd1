/*
 * Holds one image and name pair read by Gson; either field may be null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class MissionVisionItem(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("name")
    val name: String? = null
)

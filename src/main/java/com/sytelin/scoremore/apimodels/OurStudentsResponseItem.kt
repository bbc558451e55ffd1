/*
 * Describes one student entry by id, photo and info text, each an optional string that Gson fills
 * from JSON.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class OurStudentsResponseItem(

    @field:SerializedName("studentinfo")
    val studentinfo: String? = null,

    @field:SerializedName("photo")
    val photo: String? = null,

    @field:SerializedName("id")
    val id: String? = null
)

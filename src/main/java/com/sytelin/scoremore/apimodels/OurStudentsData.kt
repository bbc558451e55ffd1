/*
 * Holds the student list with its result text and status code; entries in the list may themselves
 * be null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class OurStudentsData(

    @field:SerializedName("result")
    val result: String? = null,

    @field:SerializedName("response")
    val response: List<OurStudentsResponseItem?>? = null,

    @field:SerializedName("status")
    val status: Int? = null
)

/*
 * Envelope that Gson fills from a gallery reply, holding a result string, a status code and the
 * nested media lists.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class GalleryData(

    @SerializedName("result")
    val result: String? = null,

    @SerializedName("response")
    val response: GalleryItemResponse? = null,

    @SerializedName("status")
    val status: Int? = null
)

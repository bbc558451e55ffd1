/*
 * Top-level gallery reply whose "data" key maps to GalleryData, or null when missing.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class GalleryResponse(

    @SerializedName("data")
    val data: GalleryData? = null
)

/*
 * Holds a gallery reply's video and image lists, each null when its JSON key is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class GalleryItemResponse(

    @SerializedName("video_list")
    val videoList: List<VideoListItem>? = null,

    @SerializedName("image_list")
    val imageList: List<ImageListItem>? = null
)

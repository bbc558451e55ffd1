/*
 * Gson model mapping one entry's thumb, id and video JSON keys to nullable strings.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class VideoListItem(
		@SerializedName("thumb") val thumb: String? = null,
		@SerializedName("id") val id: String? = null,
		@SerializedName("video") val video: String? = null
)

/*
 * Gson wrapper that reads the JSON data key into an optional VideoOpenData.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class VideoOpenResponse(
		@SerializedName("data") val data: VideoOpenData?=null
)

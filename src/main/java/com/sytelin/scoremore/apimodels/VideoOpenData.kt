/*
 * Gson model holding a result string, an untyped response list and an integer status, all
 * nullable.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class VideoOpenData(
		@SerializedName("result") val result: String? = null,
		@SerializedName("response") val response: List<Any>? = null,
		@SerializedName("status") val status: Int? = null
)

/*
 * Holds the result, the status and an untyped response list, so Gson fills that list with generic
 * maps or primitives.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class VideoExamSubmitData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<Any?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

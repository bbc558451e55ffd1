/*
 * Holds the result text, status code and list of TestCompleteResponseItem entries that Gson reads
 * from a payload.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class TestCompleteData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<TestCompleteResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

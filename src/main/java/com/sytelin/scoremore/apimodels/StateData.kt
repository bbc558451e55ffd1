/*
 * Holds the result text, status code and list of ResponseItem entries that Gson reads, and each
 * field defaults to null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class StateData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

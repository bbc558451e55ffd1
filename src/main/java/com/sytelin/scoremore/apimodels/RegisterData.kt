/*
 * Gson fills result, response and status; a missing response key leaves the list null rather than
 * empty.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class RegisterData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<RegisterResponseItem>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

/*
 * Gson fills result, status and a response list of message items, left null if the key is missing.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class RegisterSeminarData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<RegisterSeminarResponseItem>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

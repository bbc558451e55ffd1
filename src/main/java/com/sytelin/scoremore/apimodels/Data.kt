/*
 * Maps the result, response and status keys of the data object, each left null when its key is
 * missing.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

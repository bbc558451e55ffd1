/*
 * Gson target for a Razorpay order reply, holding a result string, a list of order items and a
 * numeric status, all nullable.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CreateRazorpayOrderData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<CreateRazorpayOrderResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

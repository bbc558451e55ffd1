/*
 * Gson wrapper that holds the order reply under the JSON key data.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CreateRazorpayOrderResponse(

	@field:SerializedName("data")
	val data: CreateRazorpayOrderData? = null
)

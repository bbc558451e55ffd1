/*
 * One Razorpay order as Gson parses it: amount, orderid and amount_paisa, all nullable, in a class
 * that implements java.io.Serializable.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateRazorpayOrderResponseItem(

	@field:SerializedName("amount")
	val amount: Double? = null,

	@field:SerializedName("orderid")
	val orderid: String? = null,

	@field:SerializedName("amount_paisa")
	val amountPaisa: Double? = null
): Serializable

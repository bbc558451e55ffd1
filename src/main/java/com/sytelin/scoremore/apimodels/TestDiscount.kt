/*
 * Gson fills the photo and info strings and the integer status, and each of them may be null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class TestDiscount(

	@field:SerializedName("photo")
	val photo: String? = null,

	@field:SerializedName("info")
	val info: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

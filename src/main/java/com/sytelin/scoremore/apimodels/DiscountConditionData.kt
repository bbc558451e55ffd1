/*
 * Same result, response and status shape as Data, but response decodes from a JSON array of
 * condition items, and both the list and its elements may be null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class DiscountConditionData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<DiscountConditionResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

/*
 * Mirrors DiscountConditionData but decodes response into a mutable ArrayList of question items,
 * whose elements may be null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class DiscountQuestionData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: ArrayList<DiscountQuestionResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

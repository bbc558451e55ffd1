/*
 * Top-level wrapper that places the question result, response and status under data.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class DiscountQuestionResponse(

	@field:SerializedName("data")
	val data: DiscountQuestionData? = null
)

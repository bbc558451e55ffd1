/*
 * Top-level wrapper that places the discount condition result, response and status under data.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class DiscountTestConditionResponse(

	@field:SerializedName("data")
	val data: DiscountConditionData? = null
)

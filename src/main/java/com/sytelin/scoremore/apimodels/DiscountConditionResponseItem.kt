/*
 * One array element carrying the conditions text, null when that key is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class DiscountConditionResponseItem(

	@field:SerializedName("conditions")
	val conditions: String? = null
)

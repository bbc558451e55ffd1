/*
 * Carries one message string from a response entry, or null when it is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class TestCompleteResponseItem(

	@field:SerializedName("message")
	val message: String? = null
)

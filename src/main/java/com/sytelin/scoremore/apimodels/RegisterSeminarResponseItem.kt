/*
 * Holds one response entry's message key, null when absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class RegisterSeminarResponseItem(

	@field:SerializedName("message")
	val message: String? = null
)

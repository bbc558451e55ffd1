/*
 * Carries one response entry's userid key, null when the key is missing.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class RegisterResponseItem(

	@field:SerializedName("userid")
	val userid: Int? = null
)

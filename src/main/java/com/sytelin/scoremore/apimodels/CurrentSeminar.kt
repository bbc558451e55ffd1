/*
 * Gson target for one seminar record with its id, banner, text, city, state, register number and
 * popupurl. Every field defaults to null, so a missing JSON key leaves that field null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CurrentSeminar(

	@field:SerializedName("seminar_id")
	val seminar_id: String? = null,

	@field:SerializedName("banner")
	val banner: String? = null,

	@field:SerializedName("seminar_text")
	val seminar_text: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("register")
	val register: Int? = null,

	@field:SerializedName("popupurl")
	val popupurl: String? = null
)

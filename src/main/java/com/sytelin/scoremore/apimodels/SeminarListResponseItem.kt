/*
 * Holds one entry's id, city name, state name, banner and seminar text; each is a nullable String,
 * left null when its key is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

/**
 * Only seminar_info is renamed, to seminarInfo; the other keys match their property names.
 */
data class SeminarListResponseItem(

	@field:SerializedName("cityname")
	val cityname: String? = null,

	@field:SerializedName("banner")
	val banner: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("statename")
	val statename: String? = null,

	@field:SerializedName("seminar_info")
	val seminarInfo: String? = null
)

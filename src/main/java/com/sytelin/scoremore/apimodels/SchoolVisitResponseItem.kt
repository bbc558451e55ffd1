/*
 * Holds one entry's id, school name and banner, each read as a nullable JSON string, the id
 * included.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class SchoolVisitResponseItem(

	@field:SerializedName("banner")
	val banner: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("schoolname")
	val schoolname: String? = null
)

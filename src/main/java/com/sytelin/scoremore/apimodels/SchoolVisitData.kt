/*
 * Carries a result string, an integer status and a list of SchoolVisitResponseItem entries, each
 * left null when its key is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class SchoolVisitData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<SchoolVisitResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

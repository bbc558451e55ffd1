/*
 * Carries a result string, an integer status and a list of SeminarListResponseItem entries, each
 * left null when its key is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class SeminarListData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<SeminarListResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

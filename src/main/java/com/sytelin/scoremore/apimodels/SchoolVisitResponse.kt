/*
 * Wraps SchoolVisitData under the JSON key data, null if absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class SchoolVisitResponse(

	@field:SerializedName("data")
	val data: SchoolVisitData? = null
)

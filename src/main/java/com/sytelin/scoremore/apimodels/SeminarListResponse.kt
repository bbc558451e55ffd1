/*
 * Wraps SeminarListData under the JSON key data, null if absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class SeminarListResponse(

	@field:SerializedName("data")
	val data: SeminarListData? = null
)

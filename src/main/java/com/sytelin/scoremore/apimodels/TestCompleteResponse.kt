/*
 * Wraps the TestCompleteData object that Gson reads from the "data" key.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class TestCompleteResponse(

	@field:SerializedName("data")
	val data: TestCompleteData? = null
)

/*
 * Wraps the StateData object that Gson reads from the "data" key.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class StateResponse(

	@field:SerializedName("data")
	val data: StateData? = null
)

/*
 * Top-level wrapper whose data key Gson reads into RegisterData, null if absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class RegisterResponse(

	@field:SerializedName("data")
	val data: RegisterData? = null
)

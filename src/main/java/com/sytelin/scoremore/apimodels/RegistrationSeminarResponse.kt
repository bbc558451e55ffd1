/*
 * Top-level wrapper whose data key Gson reads into RegisterSeminarData, null if absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class RegistrationSeminarResponse(

	@field:SerializedName("data")
	val data: RegisterSeminarData? = null
)

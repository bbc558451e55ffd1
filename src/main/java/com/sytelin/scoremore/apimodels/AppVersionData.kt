/*
 * Version-check payload with result text, numeric status and a VersionResponse; each stays null
 * when its key is absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class AppVersionData(

	@SerializedName("result")
	val result: String? = null,

	@SerializedName("response")
	val response: VersionResponse? = null,

	@SerializedName("status")
	val status: Int? = null
)

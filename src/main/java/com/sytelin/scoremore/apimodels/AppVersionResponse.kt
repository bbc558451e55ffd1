/*
 * Wraps an AppVersionData found under the response's top-level "data" key.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
	@SerializedName("data")
	val data: AppVersionData? = null
)

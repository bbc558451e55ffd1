/*
 * Reads one integer version from JSON, which stays null if the key is missing.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class VersionResponse(

	@field:SerializedName("version")
	val version: Int? = null
)

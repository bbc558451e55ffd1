/*
 * Top-level wrapper whose single field maps the JSON key data, null when absent.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class DashboardResponse(

	@field:SerializedName("data")
	val data: Data? = null
)

/*
 * Wraps the student payload found under the JSON "data" key.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class OurStudentsResponse(

	@field:SerializedName("data")
	val data: OurStudentsData? = null
)

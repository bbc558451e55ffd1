/*
 * Gson model holding one nullable about-content string, read from key "aboutcontent".
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class Aboutcontent(

	@SerializedName("aboutcontent")
	val aboutcontent: String? = null
)

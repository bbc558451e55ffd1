/*
 * Gson model for app info: about-us text plus a video and its thumbnail, all nullable strings.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class AppInfo(

	@SerializedName("aboutus")
	val aboutus: String? = null,

	@SerializedName("video")
	val video: String? = null,

	@SerializedName("videothumb")
	val videothumb: String? = null
)

/*
 * Wraps the VideoExamSubmitData object that Gson reads from the "data" key.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class VideoExamSubmitResponse(

	@field:SerializedName("data")
	val data: VideoExamSubmitData? = null
)

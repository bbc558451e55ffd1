/*
 * Holds the result, the status and one VideoResponse read by Gson, and @Parcelize generates the
 * Parcelable code so that instances can be put in Bundles or Intents.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoListData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: VideoResponse? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable

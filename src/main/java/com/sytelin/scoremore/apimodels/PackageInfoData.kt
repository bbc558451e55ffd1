/*
 * Gson reads a reply's result, response and status keys into nullable fields, each left null when
 * absent; Parcelize lets instances travel in a Bundle.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageInfoData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: PackageInfoResponseItem? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable

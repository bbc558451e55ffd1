/*
 * Wraps the reply's data key for Gson; a missing key leaves data null.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageInfoResponse(

	@field:SerializedName("data")
	val data: PackageInfoData? = null

) : Parcelable

/*
 * Maps the package_info key onto packageInfo, null if absent; Parcelable so PackageInfoData can
 * carry it.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageInfoResponseItem(

	@field:SerializedName("package_info")
	val packageInfo: PackageInfo? = null
) : Parcelable

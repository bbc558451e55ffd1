/*
 * Pairs a package amount with its description, and can be passed between Android components; the
 * amount is held as a string, not a number.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageInfo(

	@field:SerializedName("package_amount")
	val packageAmount: String? = null,

	@field:SerializedName("package_info")
	val packageInfo: String? = null
) : Parcelable

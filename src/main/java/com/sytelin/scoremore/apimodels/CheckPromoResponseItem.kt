/*
 * One entry of a promo check response, wrapping package pricing under package_info.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckPromoResponseItem(
    @SerializedName("package_info") val packageInfo: CheckPromoPackageInfo? = null
) : Parcelable

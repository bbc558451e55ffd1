/*
 * Price figures for a package in a promo check: discount and order amounts parse as Int, while
 * discount percent and package price stay String.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckPromoPackageInfo(
    @SerializedName("discountamount") val discountamount: Int? = null,
    @SerializedName("orderamount") val orderamount: Int? = null,
    @SerializedName("discountpercent") val discountpercent: String? = null,
    @SerializedName("package_price") val packagePrice: String? = null
) : Parcelable

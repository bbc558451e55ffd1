/*
 * Promo-code check payload holding result text, a numeric status and package entries.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * List elements are nullable, so JSON null entries survive parsing.
 */
@Parcelize
data class CheckPromoData(
    @SerializedName("result") val result: String? = null,
    @SerializedName("response") val response: List<CheckPromoResponseItem?>? = null,
    @SerializedName("status") val status: Int? = null
) : Parcelable

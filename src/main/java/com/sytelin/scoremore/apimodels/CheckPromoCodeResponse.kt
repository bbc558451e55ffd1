/*
 * Gson wrapper exposing the promo-code check payload found under the JSON key data.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckPromoCodeResponse(
    @SerializedName("data") val data: CheckPromoData? = null
) : Parcelable

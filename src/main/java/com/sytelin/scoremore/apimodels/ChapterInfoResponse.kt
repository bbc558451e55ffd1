/*
 * Parcelable wrapper that exposes ChapterData found under the response's "data" key.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterInfoResponse(
    @SerializedName("data")
    val data: ChapterData? = null
): Parcelable

/*
 * Chapter list payload with result text, numeric status and a list of ChapterResponse entries,
 * where both the list and each entry may be null.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterData(

    @SerializedName("result")
    val result: String? = null,

    @SerializedName("response")
    val response: List<ChapterResponse?>? = null,

    @SerializedName("status")
    val status: Int? = null
) : Parcelable

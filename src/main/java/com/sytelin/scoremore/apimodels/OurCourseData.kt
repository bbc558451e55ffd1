/*
 * Carries the course list with its result text and status code, parsed from JSON by Gson and
 * passable between Android components as a Parcelable.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OurCourseData(

    @field:SerializedName("result")
    val result: String? = null,

    @field:SerializedName("response")
    val response: List<OurCourseResponseItem?>? = null,

    @field:SerializedName("status")
    val status: Int? = null
) : Parcelable

/*
 * Wraps the course payload found under the JSON "data" key; if the key is absent, data stays null.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OurCourseResponse(

    @field:SerializedName("data")
    val data: OurCourseData? = null
) : Parcelable

/*
 * Describes one course entry as an image, heading, id and text, each an optional string that Gson
 * fills by its JSON key.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the primary constructor properties, so new fields must be added
 * there.
 */
@Parcelize
data class OurCourseResponseItem(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("heading")
    val heading: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("text")
    val text: String? = null
) : Parcelable

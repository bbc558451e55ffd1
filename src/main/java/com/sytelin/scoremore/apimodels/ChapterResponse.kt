/*
 * Gson model pairing an exam item list with chapter details.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for both fields.
 */
@Parcelize
data class ChapterResponse(
    @SerializedName("exam") val exam: ArrayList<ExamItem?>? = null,
    @SerializedName("chapter_info") val chapterInfo: ChapterInfo? = null
) : Parcelable

/*
 * Details of one chapter: id, name, thumbnail, homework and video link, each a nullable string
 * that Gson reads by its key.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterInfo(

    @SerializedName("thumb")
    val thumb: String? = null,

    @SerializedName("homework")
    val homework: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("videolink")
    val videolink: String? = null
) : Parcelable

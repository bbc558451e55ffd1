/*
 * One entry of a chapter list, holding id, name and thumbnail as nullable strings.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterListItem(

    @SerializedName("thumb")
	val thumb: String? = null,

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("id")
	val id: String? = null
): Parcelable

/*
 * One question decoded from JSON and made Parcelable by Parcelize, which writes every constructor
 * property, givenAnswer included.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * givenAnswer has no SerializedName, so Gson maps it by its own name; it is the only var, so it
 * can change after parsing.
 */
@Parcelize
data class DiscountQuestionResponseItem(

    @field:SerializedName("question")
    val question: String? = null,

    @field:SerializedName("answer")
    val answer: String = "0",

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("option")
    val option: List<String>? = null,

    var givenAnswer: Int = 0

) : Parcelable

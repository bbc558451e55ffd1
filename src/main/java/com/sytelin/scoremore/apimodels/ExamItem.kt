/*
 * Holds one exam question with its four options, its answer and the user's chosen answer, and
 * writes it into an Android Parcel so it can be passed between components. writeToParcel and the
 * Parcel constructor must handle the eight values in the same order. givenAnswer is stored as a
 * presence flag followed by its value, and CREATOR rebuilds items through that constructor.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExamItem(

    @SerializedName("question")
    val question: String? = null,

    @SerializedName("answer")
    val answer: String? = null,

    //nullable
    var givenAnswer: Int? = 0,

    @SerializedName("option3")
    val option3: String? = null,

    @SerializedName("option4")
    val option4: String? = null,

    @SerializedName("option1")
    val option1: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("option2")
    val option2: String? = null

)
: Parcelable {

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A flag of 0 gives a
     * null givenAnswer; otherwise the next int is the value, so reading 1 and then 3 gives 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
        // presence flag, followed by the value when present
        val givenAnswer = this.givenAnswer
        if (givenAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(givenAnswer)
        }
        parcel.writeString(option3)
        parcel.writeString(option4)
        parcel.writeString(option1)
        parcel.writeString(id)
        parcel.writeString(option2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExamItem> {
            override fun createFromParcel(parcel: Parcel): ExamItem {
                return ExamItem(parcel)
            }

            override fun newArray(size: Int): Array<ExamItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}

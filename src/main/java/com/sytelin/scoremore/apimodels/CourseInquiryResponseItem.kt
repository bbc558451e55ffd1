/*
 * Holds one inquiry message from the JSON key message and parcels it as a single nullable string.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseInquiryResponseItem(

	@field:SerializedName("message")
	val message: String? = null
): Parcelable {
	companion object CREATOR : Parcelable.Creator<CourseInquiryResponseItem> {
		override fun createFromParcel(parcel: Parcel): CourseInquiryResponseItem {
			// The item writes no presence flag of its own. CourseInquiryData writes that flag
			// before calling here, so only the string is read.
			return CourseInquiryResponseItem(parcel.readString())
		}

		override fun newArray(size: Int): Array<CourseInquiryResponseItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(message)
	}

	override fun describeContents() = 0
}

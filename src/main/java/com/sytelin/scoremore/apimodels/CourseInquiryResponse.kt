/*
 * Wraps a CourseInquiryData under the JSON key data and makes the wrapper Parcelable. It writes a
 * 0/1 presence flag before handing off to the inner object's own parcel layout.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseInquiryResponse(

	@field:SerializedName("data")
	val data: CourseInquiryData? = null
): Parcelable {
	companion object CREATOR : Parcelable.Creator<CourseInquiryResponse> {
		override fun createFromParcel(parcel: Parcel): CourseInquiryResponse {
			// The read must use up the same flag that writeToParcel writes, or every inner field
			// is read out of step.
			return CourseInquiryResponse(
				if (parcel.readInt() == 0) null else CourseInquiryData.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<CourseInquiryResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents() = 0
}

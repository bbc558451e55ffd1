/*
 * Holds a course inquiry reply that Gson fills from the result, response and status JSON keys, and
 * writes it to an Android Parcel and back. writeToParcel and createFromParcel must keep the same
 * order: the result string, then the list flag, count and items, then the status flag and value.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseInquiryData(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("response")
	val response: List<CourseInquiryResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
): Parcelable {

	companion object CREATOR : Parcelable.Creator<CourseInquiryData> {
		override fun createFromParcel(parcel: Parcel): CourseInquiryData {
			val result = parcel.readString()
			// A leading flag marks whether the list (and each item) is present
			val response: ArrayList<CourseInquiryResponseItem?>?
			if (parcel.readInt() == 0) {
				response = null
			} else {
				// This is the count from writeToParcel, so an empty list comes back empty rather
				// than null.
				val size = parcel.readInt()
				response = ArrayList(size)
				for (i in 0 until size) {
					response.add(if (parcel.readInt() == 0) null else CourseInquiryResponseItem.createFromParcel(parcel))
				}
			}
			// Status has its own 0/1 flag so that null survives the round trip. A status of 0 is
			// written as 1 then 0 and read back as 0, not null.
			val status = if (parcel.readInt() != 0) parcel.readInt() else null
			return CourseInquiryData(result, response, status)
		}

		override fun newArray(size: Int): Array<CourseInquiryData?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(result)
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(response.size)
			for (item in response) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}

/*
 * Gson response wrapper holding an optional VideoListData, made Parcelable by hand so it can be
 * written to a Parcel and rebuilt from it.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VideoListResponse(
		@SerializedName("data") val data: VideoListData? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0/1 presence flag goes first, and the creator reads it back to decide whether to
		// rebuild data, so both sides must keep this order.
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VideoListResponse> {
		override fun createFromParcel(parcel: Parcel): VideoListResponse {
			return VideoListResponse(
					if (parcel.readInt() == 0) null else parcelableCreator<VideoListData>().createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<VideoListResponse?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Gson model for a nullable list of chapter items, also made Parcelable by hand. writeToParcel and
 * createFromParcel must stay in lockstep, each reading exactly the ints and item data the other
 * writes, or every later read is misaligned.
 */
package com.sytelin.scoremore.apimodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VideoResponse(
    @SerializedName("chapter_list")
    val chapterList: List<ChapterListItem?>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        chapterList.let { chapterList: List<ChapterListItem?>? ->
            when (chapterList) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The count tells the reader how many flagged items follow; for example, [a,
                    // null] writes 1, 2, 1, a's data, 0.
                    parcel.writeInt(chapterList.size)
                    chapterList.forEach { chapterListItem: ChapterListItem? ->
                        chapterListItem.let {
                            when (it) {
                                // Null items are kept as a 0 flag, so the rebuilt list has the
                                // same size and null positions.
                                null -> parcel.writeInt(0)
                                else -> {
                                    parcel.writeInt(1)
                                    it.writeToParcel(parcel, flags)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoResponse> {
        // Layout: presence flag, then the item count, then a presence flag before each item
        override fun createFromParcel(parcel: Parcel): VideoResponse = VideoResponse(
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val chapterListSize = parcel.readInt()
                        // Capacity comes from the count, and repeat then adds exactly that many
                        // entries, in order.
                        ArrayList<ChapterListItem?>(chapterListSize).also { chapterList: ArrayList<ChapterListItem?> ->
                            repeat(chapterListSize) {
                                chapterList.add(
                                        when {
                                            // Each item's flag is consumed before its data, so a 0
                                            // yields null without reading any further.
                                            parcel.readInt() == 0 -> null
                                            else -> parcelableCreator<ChapterListItem>().createFromParcel(parcel)
                                        })
                            }
                        }
                    }
                })

        override fun newArray(size: Int): Array<VideoResponse?> = arrayOfNulls(size)
    }
}

/*
 * Lists courses, each with an image, a heading, an HTML-rendered description and an action button.
 * bind chooses the button label from the course id, but both labels send the item at the holder's
 * position to onItemClick. The caller tells purchase from inquiry by checking the item itself.
 */
package com.sytelin.scoremore.adapters

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.OurCourseResponseItem
import com.sytelin.scoremore.databinding.RowOurCourseBinding

class OurCourseAdapter(
    private val list: List<OurCourseResponseItem>,
) : RecyclerView.Adapter<OurCourseAdapter.OurCourseViewHolder>() {

    /**
     * While this is null, taps on the button do nothing.
     */
    var onItemClick: ((OurCourseResponseItem) -> Unit)? = null

    inner class OurCourseViewHolder(private val itemBinding: RowOurCourseBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(ourCourseResponseItem: OurCourseResponseItem) {
            Glide.with(itemBinding.root.context)
                .load(ourCourseResponseItem.image)
                .placeholder(R.drawable.ic_loding)
                .apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.ALL
                    )
                ).into(itemBinding.ivCourse)
            itemBinding.tvCourseLabel.text = ourCourseResponseItem.heading
            itemBinding.tvCourseDescription.text = (ourCourseResponseItem.text)
            // On API 24 and up, FROM_HTML_MODE_COMPACT separates block elements with single line
            // breaks. Older versions use the one-argument fromHtml.
            itemBinding.tvCourseDescription.text = (if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N) Html.fromHtml(
                ourCourseResponseItem.text,
                Html.FROM_HTML_MODE_COMPACT
            ) else Html.fromHtml(ourCourseResponseItem.text))
            // The item is looked up by adapterPosition when the button is tapped, so a reused
            // holder reports its current row.
            itemBinding.btnInquiry.setOnClickListener {
                list[adapterPosition]?.let { it1 ->
                    onItemClick?.invoke(
                        it1
                    )
                }
            }
            // This is a string comparison, so an id of "0" shows "Purchase", while "12" or "00"
            // shows "Inquiry".
            if (ourCourseResponseItem.id == "0") {
                itemBinding.btnInquiry.text = "Purchase"
            } else {
                itemBinding.btnInquiry.text = "Inquiry"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OurCourseViewHolder {
        val itemBinding =
            RowOurCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OurCourseViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OurCourseViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Fills a RecyclerView with one RowOurStudentsBinding row per OurStudentsResponseItem in the given
 * list. onCreateViewHolder inflates a row, then onBindViewHolder passes the item at that position
 * to bind, which loads photo through Glide and shows studentinfo as text.
 */
package com.sytelin.scoremore.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.OurStudentsResponseItem
import com.sytelin.scoremore.databinding.RowOurStudentsBinding

class OurStudentsFullAdapter(
    private val list: List<OurStudentsResponseItem>,
) :
    RecyclerView.Adapter<OurStudentsFullAdapter.OurStudentsFullViewHolder>() {
    inner class OurStudentsFullViewHolder constructor(private val itemBinding: RowOurStudentsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(ourStudentsResponse: OurStudentsResponseItem) {
            // Glide shows ic_loding until the photo loads, and DiskCacheStrategy.ALL keeps the
            // image on disk so recycled rows can reuse it.
            Glide.with(itemBinding.root.context).load(ourStudentsResponse.photo)
                .placeholder(R.drawable.ic_loding).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(itemBinding.ivBanner)
            itemBinding.tvSchoolName.text=ourStudentsResponse.studentinfo
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OurStudentsFullViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies its layout params.
        val binding = RowOurStudentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OurStudentsFullViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OurStudentsFullViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        holder.bind(list[position])
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }


}

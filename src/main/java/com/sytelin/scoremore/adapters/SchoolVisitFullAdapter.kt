/*
 * Shows each SchoolVisitResponseItem of a fixed list as a RowSchoolVisitBinding row in a
 * RecyclerView. onBindViewHolder hands the item at a position to bind, which loads banner into
 * ivBanner and writes schoolname into tvSchoolName. Rows are created in onCreateViewHolder and
 * reused by RecyclerView.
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
import com.sytelin.scoremore.apimodels.SchoolVisitResponseItem
import com.sytelin.scoremore.databinding.RowSchoolVisitBinding

class SchoolVisitFullAdapter (
    private val list: List<SchoolVisitResponseItem>,
) :
    RecyclerView.Adapter<SchoolVisitFullAdapter.SchoolVisitFullViewHolder>() {
    inner class SchoolVisitFullViewHolder(private val itemBinding: RowSchoolVisitBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(schoolVisitResponseItem: SchoolVisitResponseItem) {
            // Because rows are recycled, each bind starts a new Glide load into the same ivBanner,
            // replacing any earlier request on that view. ic_loding shows until it completes, and
            // DiskCacheStrategy.ALL caches the image on disk.
            Glide.with(itemBinding.root.context).load(schoolVisitResponseItem.banner)
                .placeholder(R.drawable.ic_loding).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(itemBinding.ivBanner)
            itemBinding.tvSchoolName.text=schoolVisitResponseItem.schoolname
        }
    }




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SchoolVisitFullViewHolder {

        // attachToRoot is false because RecyclerView adds the row; parent only supplies layout
        // params.
        val binding = RowSchoolVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SchoolVisitFullViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SchoolVisitFullViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


}

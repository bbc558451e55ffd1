/*
 * Shows ChapterListItem entries as RowVideoBinding rows with thumbnail and name, and reports a
 * tapped entry through onItemClick. Each holder registers one click listener in init and finds its
 * item by position at click time. While onItemClick is null, taps do nothing.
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
import com.sytelin.scoremore.apimodels.ChapterListItem
import com.sytelin.scoremore.databinding.RowVideoBinding

class VideoListAdapter constructor(
    private val list: List<ChapterListItem>,

    ) : RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder>() {

    inner class VideoListViewHolder constructor(private val itemBinding: RowVideoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time rather than captured in bind, because the
                // holder is reused for different items.
                val position = adapterPosition
                val item = list[position]
                item?.let {
                    onItemClick?.let { it(item) }
                }
            }
        }

        fun bind(chapterListItem: ChapterListItem) {
            Glide.with(itemBinding.root.context).load(chapterListItem.thumb)
                .placeholder(R.drawable.ic_loding).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(itemBinding.ivBanner)
            itemBinding.tvVideoName.text=chapterListItem.name
        }
    }

    /**
     * Set by the owner of the adapter; holders read it at each click, so it may be assigned or
     * replaced at any time.
     */
    var onItemClick: ((ChapterListItem) -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoListViewHolder {

        val binding = RowVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VideoListViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


}

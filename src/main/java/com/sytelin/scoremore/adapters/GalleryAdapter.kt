/*
 * Shows thumbnails for a mixed list of video and image items in the school-visit row layout, with
 * the name label hidden. Items are typed Any?, and bind chooses what to load by checking each
 * item's runtime type. A tap sends the non-null item at the holder's position to onItemClick, and
 * the receiver has to check its type.
 */
package com.sytelin.scoremore.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.ImageListItem
import com.sytelin.scoremore.apimodels.VideoListItem
import com.sytelin.scoremore.databinding.RowSchoolVisitBinding
import com.sytelin.scoremore.utils.gone

class GalleryAdapter(
    private val list: List<Any?>,
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    /**
     * It receives the raw item, either a VideoListItem or an ImageListItem, typed as Any.
     */
    var onItemClick: ((Any) -> Unit)? = null

    inner class GalleryViewHolder(private val itemBinding: RowSchoolVisitBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The listener is set once per holder, and a null entry at the tapped position
            // produces no callback.
            itemView.setOnClickListener {
                (list[adapterPosition])?.let { it1 ->
                    onItemClick?.invoke(
                        it1
                    )
                }
            }
        }

        fun bind(galleryItem: Any) {
            // The name label is hidden on every row, since gallery rows show only the thumbnail.
            itemBinding.tvSchoolName.gone()
            // Both branches load the item's thumb in the same way. An item of any other type loads
            // nothing into ivBanner.
            when (galleryItem) {
                is VideoListItem -> {
                    Glide.with(itemBinding.root.context)
                        .load(galleryItem.thumb)
                        .placeholder(R.drawable.ic_loding)
                        .apply(
                            RequestOptions.diskCacheStrategyOf(
                                DiskCacheStrategy.ALL
                            )
                        ).into(itemBinding.ivBanner)
                }

                is ImageListItem -> {
                    Glide.with(itemBinding.root.context)
                        .load(galleryItem.thumb)
                        .placeholder(R.drawable.ic_loding)
                        .apply(
                            RequestOptions.diskCacheStrategyOf(
                                DiskCacheStrategy.ALL
                            )
                        ).into(itemBinding.ivBanner)
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GalleryViewHolder {
        val itemBinding =
            RowSchoolVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // bind needs a non-null item, so a null entry in the list makes !! throw a
        // NullPointerException here.
        holder.bind(list[position]!!)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

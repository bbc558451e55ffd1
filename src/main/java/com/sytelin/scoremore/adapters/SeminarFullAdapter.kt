/*
 * Lists SeminarListResponseItem entries in a RecyclerView, with each row a RowSeminarFullBinding.
 * bind loads the banner image through Glide and renders seminarInfo as HTML into tvInfo, picking
 * the Html.fromHtml variant by platform version. Rows are inflated in onCreateViewHolder and
 * filled by onBindViewHolder from the list index.
 */
package com.sytelin.scoremore.adapters

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.SeminarListResponseItem
import com.sytelin.scoremore.databinding.RowSeminarFullBinding

class SeminarFullAdapter(
    private val list: List<SeminarListResponseItem>,
) :
    RecyclerView.Adapter<SeminarFullAdapter.SeminarFullViewHolder>() {
    inner class SeminarFullViewHolder constructor(private val itemBinding: RowSeminarFullBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(seminarListResponseItem: SeminarListResponseItem) {
            // ic_loding shows until the banner loads, and the image is cached on disk for reuse.
            Glide.with(itemBinding.root.context).load(seminarListResponseItem.banner)
                .placeholder(R.drawable.ic_loding).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(itemBinding.ivBanner)
            // The flag-taking fromHtml exists only from API 24 (N). FROM_HTML_MODE_COMPACT
            // separates block elements with single line breaks, while older devices fall back to
            // the one-argument form.
            itemBinding.tvInfo.text= if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                Html.fromHtml(seminarListResponseItem.seminarInfo, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(seminarListResponseItem.seminarInfo)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SeminarFullViewHolder {

        // The row is not attached here; RecyclerView adds it itself.
        val binding = RowSeminarFullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeminarFullViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SeminarFullViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


}

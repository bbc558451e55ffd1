/*
 * Feeds a looping view pager with banner image URLs. The true flag passed to LoopingPagerAdapter
 * turns on infinite looping. Each page inflates row_main_banner, loads its URL with Glide, and
 * reports that URL through onItemClick when tapped.
 */
package com.sytelin.scoremore.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R

class MainBannerAdapter(
    val context: Context,
    itemList: List<String>,
) :
    LoopingPagerAdapter<String>(itemList, true) {
    var onItemClick: ((String) -> Unit)? = null

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(container.context).inflate(R.layout.row_main_banner, container, false)
    }


    /**
     * listPosition is the index into the URL list, not the looped pager position, so it is always
     * a valid list index.
     */
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val view = convertView.findViewById<ImageView>(R.id.ivBanner)
        Glide.with(context).load(itemList?.get(listPosition))
            .placeholder(R.drawable.ic_loding)
            .apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.ALL
                )
            ).into(view)
        // The listener is set again on every bind, so it reports the URL of the page now shown.
        view.setOnClickListener {
            onItemClick?.invoke(itemList!![listPosition])
        }
    }
}

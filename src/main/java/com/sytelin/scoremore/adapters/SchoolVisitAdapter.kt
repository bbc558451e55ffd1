/*
 * Supplies pages for a looping pager, each a row_main_banner view whose ivBanner shows the image
 * named by one string in itemList. Tapping the page's layoutMain sends that string to the
 * OnBannerClick callback. inflateView builds the page view and bindView fills it for a list
 * position.
 */
package com.sytelin.scoremore.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.utils.gone

class SchoolVisitAdapter(
    val context: Context, itemList: MutableList<String>,
    val onBannerClick: OnBannerClick,
) :
    LoopingPagerAdapter<String>(itemList, true) {

    /**
     * Callback that receives the banner string of the tapped page.
     */
    interface OnBannerClick{
        fun onClick(schoolVisitsItem: String)
    }
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val ivBannerImage = convertView.findViewById<ImageView>(R.id.ivBanner)
        val layoutMain = convertView.findViewById<LinearLayout>(R.id.layoutMain)
        val tvText = convertView.findViewById<TextView>(R.id.tvBannerText)
        // listPosition indexes itemList directly; Glide shows ic_loding while loading and caches
        // the result on disk.
        Glide.with(context).load(itemList?.get(listPosition)).placeholder(R.drawable.ic_loding).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(ivBannerImage)
        tvText.gone()
        layoutMain.setOnClickListener{
            // The listener captures listPosition, and no callback runs when itemList or its entry
            // is null.
            itemList?.get(listPosition)?.let { it1 -> onBannerClick.onClick(it1) }
        }

    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(container.context)
            .inflate(R.layout.row_main_banner, container, false)
    }

}

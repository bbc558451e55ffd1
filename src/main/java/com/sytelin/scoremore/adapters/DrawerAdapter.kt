/*
 * Shows drawer entries as rows with a label and a Glide-loaded icon, and reports a tapped entry
 * through onItemClick. setData replaces the contents of the list passed to the constructor and
 * redraws every row, so whoever else holds that list sees the change. Each holder sets its click
 * listener once and looks up the item by position at tap time, so the listener stays correct after
 * the holder is rebound.
 */
package com.sytelin.scoremore.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.models.DrawerItem

class DrawerAdapter(val mContext: Context, private val list: MutableList<DrawerItem>) :
    RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {
    /**
     * While this is null, taps do nothing.
     */
    var onItemClick: ((DrawerItem) -> Unit)? = null

    /**
     * The list is emptied and refilled in place, not swapped for a new one.
     */
    fun setData(newList: List<DrawerItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<AppCompatTextView>(R.id.tvDrawerLabel)
        val icon = itemView.findViewById<ImageView>(R.id.ivDrawer)

        init {
            itemView.setOnClickListener {
                // The position is read at tap time, not captured at bind time, because holders are
                // reused for other rows.
                onItemClick?.invoke(list[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.row_drawer_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        // The placeholder shows while the icon loads, and DiskCacheStrategy.ALL caches both the
        // source image and the resized one.
        Glide.with(mContext)
            .load(item.icon)
            .placeholder(R.drawable.ic_loding)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(holder.icon)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

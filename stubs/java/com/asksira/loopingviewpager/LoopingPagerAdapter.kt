// Small stand-in for the LoopingViewPager library's LoopingPagerAdapter, written for this app.
package com.asksira.loopingviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per item. When infinite (and there is more than one item) an extra page sits at each
 * end: page 0 shows the last item and the page after the last item shows the first, so
 * LoopingViewPager can jump over them and paging wraps round.
 */
abstract class LoopingPagerAdapter<T>(val itemList: List<T>?, private val isInfinite: Boolean) :
    PagerAdapter() {

    abstract fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View

    abstract fun bindView(convertView: View, listPosition: Int, viewType: Int)

    internal val listCount: Int get() = itemList?.size ?: 0

    internal val isLooping: Boolean get() = isInfinite && listCount > 1

    override fun getCount(): Int = if (isLooping) listCount + 2 else listCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = if (isLooping) (position - 1 + listCount) % listCount else position
        val view = inflateView(0, container, listPosition)
        bindView(view, listPosition, 0)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}

// Small stand-in for the LoopingViewPager library's LoopingViewPager, written for this app.
package com.asksira.loopingviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that, with an infinite LoopingPagerAdapter, starts on the first item and, when a
 * swipe comes to rest on one of the adapter's extra end pages, jumps to the real page showing
 * the same item.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                val looping = adapter as? LoopingPagerAdapter<*>
                if (state != SCROLL_STATE_IDLE || looping == null || !looping.isLooping) return
                when (currentItem) {
                    0 -> setCurrentItem(looping.listCount, false)
                    looping.listCount + 1 -> setCurrentItem(1, false)
                }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if (adapter is LoopingPagerAdapter<*> && adapter.isLooping) setCurrentItem(1, false)
    }
}

/*
 * Lazily creates and caches one Prefser built from the application instance.
 */
package com.sytelin.scoremore.utils

import com.github.pwittchen.prefser.library.rx2.Prefser

object Preferences {

    var preferences: Prefser? = null

    fun getInstance(): Prefser? {
        if (null == preferences) {
            val mContext = ScoreMoreApplication.getInstance()
            // A null application leaves preferences null, so later calls try again.
            preferences = mContext?.let { Prefser(it) }
        }

        return preferences
    }
}

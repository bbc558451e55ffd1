package com.sytelin.scoremore.utils

import android.app.Application
import android.content.Context

/**
 * The application class named in the manifest. It keeps the running instance so that the
 * helpers in utils can reach a context without being handed one.
 */
class ScoreMoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: ScoreMoreApplication? = null

        fun getInstance(): ScoreMoreApplication? = instance

        fun getContext(): Context? = instance?.applicationContext
    }
}

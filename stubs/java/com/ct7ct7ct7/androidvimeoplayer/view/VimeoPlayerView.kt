// Small stand-in for the Vimeo player library's VimeoPlayerView, written for this app. It renders
// no video: it keeps the video link, the position and the player state, and shows them as text.
package com.ct7ct7ct7.androidvimeoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState

class VimeoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleEventObserver {

    var videoLink: String? = null
        private set

    /** Position in seconds. */
    var currentTimeSeconds = 0f
        private set

    var playerState = PlayerState.UNKNOWN
        private set

    private val statusText = TextView(context).apply { gravity = Gravity.CENTER }

    private val fullscreenButton = Button(context).apply {
        text = "Full screen"
        visibility = GONE
    }

    init {
        addView(statusText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(fullscreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        showStatus()
    }

    fun initialize(autoPlay: Boolean, videoLink: String) {
        this.videoLink = videoLink
        playerState = if (autoPlay) PlayerState.PLAYING else PlayerState.READY
        showStatus()
    }

    fun setFullscreenVisibility(visible: Boolean) {
        fullscreenButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setFullscreenClickListener(listener: OnClickListener) {
        fullscreenButton.setOnClickListener(listener)
    }

    fun seekTo(seconds: Float) {
        currentTimeSeconds = seconds
        showStatus()
    }

    /**
     * Playing only changes the state here: currentTimeSeconds stays where seekTo left it, whereas
     * the library's player moves the position forward as the video plays.
     */
    fun play() {
        if (videoLink == null) return
        playerState = PlayerState.PLAYING
        showStatus()
    }

    fun pause() {
        if (videoLink == null) return
        playerState = PlayerState.PAUSED
        showStatus()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) pause()
    }

    private fun showStatus() {
        statusText.text = "Video: ${videoLink ?: "none"}\nState: $playerState\nAt: $currentTimeSeconds s\n(no video is rendered here)"
    }
}

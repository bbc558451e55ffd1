// Small stand-in for the Vimeo player library's full-screen VimeoPlayerActivity, written for this
// app. Like VimeoPlayerView, it renders no video.
package com.ct7ct7ct7.androidvimeoplayer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState

/**
 * Shows a full-screen VimeoPlayerView holding the video, position and state it was started with.
 * When it finishes it returns RESULT_OK with the position and state it has then.
 */
class VimeoPlayerActivity : AppCompatActivity() {
    private lateinit var vimeoPlayerView: VimeoPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        vimeoPlayerView = VimeoPlayerView(this)
        setContentView(vimeoPlayerView)
        lifecycle.addObserver(vimeoPlayerView)

        vimeoPlayerView.initialize(false, intent.getStringExtra(EXTRA_VIDEO_LINK).orEmpty())
        vimeoPlayerView.seekTo(intent.getFloatExtra(EXTRA_PLAY_AT, 0f))
        when (intent.getStringExtra(EXTRA_PLAYER_STATE)) {
            PlayerState.PLAYING.name -> vimeoPlayerView.play()
            PlayerState.PAUSED.name -> vimeoPlayerView.pause()
        }
    }

    /** Back always finishes this screen, so the caller gets its result. */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra(RESULT_STATE_VIDEO_PLAY_AT, vimeoPlayerView.currentTimeSeconds)
                .putExtra(RESULT_STATE_PLAYER_STATE, vimeoPlayerView.playerState.name)
        )
        super.finish()
    }

    companion object {
        const val RESULT_STATE_VIDEO_PLAY_AT = "RESULT_STATE_VIDEO_PLAY_AT"
        const val RESULT_STATE_PLAYER_STATE = "RESULT_STATE_PLAYER_STATE"
        private const val EXTRA_VIDEO_LINK = "videoLink"
        private const val EXTRA_PLAY_AT = "playAt"
        private const val EXTRA_PLAYER_STATE = "playerState"

        /**
         * The app only asks for "REQUEST_ORIENTATION_AUTO", the system's default rotation, so
         * [orientation] needs no handling here.
         */
        @JvmStatic
        fun createIntent(context: Context, orientation: String, vimeoPlayerView: VimeoPlayerView): Intent =
            Intent(context, VimeoPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO_LINK, vimeoPlayerView.videoLink)
                .putExtra(EXTRA_PLAY_AT, vimeoPlayerView.currentTimeSeconds)
                .putExtra(EXTRA_PLAYER_STATE, vimeoPlayerView.playerState.name)
    }
}

/*
 * Plays a Vimeo video, whose link comes in the VideoLink extra, in an embedded player view with
 * the status bar hidden. onCreate sets up the player only for a non-empty link. The player view is
 * registered as a lifecycle observer, so it follows the activity. Tapping the fullscreen button
 * opens the library's player activity for a result, and onActivityResult restores the returned
 * position and the play or pause state.
 */
package com.sytelin.scoremore.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.sytelin.scoremore.databinding.ActivityVimeoPlayerBinding

class VimeoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVimeoPlayerBinding

    /**
     * Request code that ties the fullscreen player's result back to onActivityResult.
     */
    var REQUEST_CODE = 1234


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVimeoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Below API 16 the window fullscreen flag is used; from API 16 on, the decor view's system
        // UI flag hides the status bar and the framework action bar is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
            val actionBar = actionBar
            actionBar?.hide()
        }
        val videoLink: String = intent.getStringExtra("VideoLink").toString()
        if (videoLink.isNotEmpty()) {
            setupView(videoLink)
        }
    }

    private fun setupView(videoLink: String) {
        lifecycle.addObserver(binding.vimeoPlayerView)
        binding.vimeoPlayerView.initialize(true, videoLink)

        binding.vimeoPlayerView.setFullscreenVisibility(true)
        binding.vimeoPlayerView.setFullscreenClickListener {
            startActivityForResult(VimeoPlayerActivity.createIntent(this@VimeoActivity, "REQUEST_ORIENTATION_AUTO", binding.vimeoPlayerView), REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {

                    // The seek comes before play or pause, so playback picks up from the position
                    // the fullscreen player returned.
                    val currentPos = data!!.getFloatExtra("RESULT_STATE_VIDEO_PLAY_AT", 0f)
                    binding.vimeoPlayerView.seekTo(currentPos)

                    val currentPlayerState = data.getStringExtra("RESULT_STATE_PLAYER_STATE")!!
                    // valueOf throws for a name that is not in PlayerState; states other than
                    // PLAYING and PAUSED leave the player as it is.
                    val playerState: PlayerState = PlayerState.valueOf(currentPlayerState)
                    when (playerState) {
                        PlayerState.PLAYING -> binding.vimeoPlayerView.play()
                        PlayerState.PAUSED -> binding.vimeoPlayerView.pause()
                        else -> {
                        }
                    }
                }
            }
        }
    }


}

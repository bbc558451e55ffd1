/*
 * Plays one YouTube video whose address comes in the launching intent's "url" extra. onCreate
 * inflates the layout, pulls the video id out of that address with getVideoIdFromUrl, and ties the
 * player view to the activity lifecycle. The id is loaded only from the player's onReady callback,
 * starting at second zero.
 */
package com.sytelin.scoremore.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sytelin.scoremore.databinding.ActivityYoutubeBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import java.util.regex.Pattern

class YoutubeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityYoutubeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no "url" extra, toString() on the null gives the text "null", so no id matches and
        // the id is empty.
        val videoUrl = intent.getStringExtra("url").toString()
        val videoId = getVideoIdFromUrl(videoUrl)

        // The player view is registered as a lifecycle observer, so it gets the activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // Loading waits for onReady because the player cannot take commands before then.
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }

    // Takes the id that follows "watch?v=", "/videos/" or "embed/"; empty when none is found
    private fun getVideoIdFromUrl(url: String): String {
        val pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
        val matcher = pattern.matcher(url)
        return if (matcher.find()) {
            matcher.group()
        } else {
            ""
        }
    }
}

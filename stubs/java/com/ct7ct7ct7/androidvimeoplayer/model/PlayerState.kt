// Small stand-in for the Vimeo player library's PlayerState, written for this app.
package com.ct7ct7ct7.androidvimeoplayer.model

/** UNKNOWN until a video is set, READY once set without playing. */
enum class PlayerState {
    UNKNOWN,
    READY,
    PLAYING,
    PAUSED,
}

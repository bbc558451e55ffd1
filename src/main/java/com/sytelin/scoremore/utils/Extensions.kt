package com.sytelin.scoremore.utils

import android.util.Patterns
import android.view.View

import com.google.android.material.snackbar.Snackbar

fun View.snack(text: String) {
    Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
}

/**
 * Hides the view; with isInvisible it keeps its space on screen.
 */
fun View.gone(isInvisible: Boolean = false) {
    visibility = if (isInvisible) View.INVISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun isValidEmail(text: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

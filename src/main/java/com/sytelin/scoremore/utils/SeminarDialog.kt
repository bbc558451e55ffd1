/*
 * Shows a full-width, title-less dialog that displays a seminar image loaded from a URL with
 * Glide, plus a close button that dismisses it. Each openDialog call builds a new Dialog and
 * stores it in the dialog field, replacing the earlier reference.
 */
package com.sytelin.scoremore.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R

class SeminarDialog {
    /**
     * The close listener reads this field when it is clicked, not the dialog it was created with.
     */
    var dialog: Dialog? = null

    fun openDialog(context: Context, imageurl: String) {
        dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_seminar)

        //transparent window so only the layout's own background shows
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //full width, height wraps the content
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val ivSeminar = dialog?.findViewById<ImageView>(R.id.ivSeminar)
        val btnClose = dialog?.findViewById<ImageView>(R.id.btnClose)

        btnClose?.setOnClickListener { v: View? ->
            dialog?.dismiss()
        }

        // Glide loads the image asynchronously and shows the placeholder until it arrives.
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk for later
        // opens.
        ivSeminar?.let {
            Glide.with(context).load(imageurl).fitCenter()
                .placeholder(R.drawable.ic_loding)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(it)
        }
        dialog?.show()
    }
}

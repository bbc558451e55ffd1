// Small stand-in for the SpinnerDialog library, written for this app.
package `in`.galaxyofandroid.spinerdialog

import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager

interface OnSpinerItemClick {
    fun onClick(item: String, position: Int)
}

/**
 * A dialog titled [title] that lists [items] as they are when it is shown. Tapping one closes the
 * dialog and reports that item and its position in [items].
 */
class SpinnerDialog(
    private val activity: Activity?,
    private val items: ArrayList<String>,
    private val title: String,
) {
    private var cancellable = false
    private var showKeyboard = false
    private var onSpinerItemClick: OnSpinerItemClick? = null

    fun setCancellable(cancellable: Boolean) {
        this.cancellable = cancellable
    }

    fun setShowKeyboard(showKeyboard: Boolean) {
        this.showKeyboard = showKeyboard
    }

    fun bindOnSpinerListener(onSpinerItemClick: OnSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick
    }

    fun showSpinerDialog() {
        val dialog = AlertDialog.Builder(activity ?: return)
            .setTitle(title)
            .setCancelable(cancellable)
            .setItems(items.toTypedArray()) { _, position ->
                onSpinerItemClick?.onClick(items[position], position)
            }
            .create()
        dialog.window?.setSoftInputMode(
            if (showKeyboard) WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            else WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        dialog.show()
    }
}

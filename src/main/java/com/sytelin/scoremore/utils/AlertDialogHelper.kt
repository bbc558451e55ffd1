/*
 * Builds an AlertDialog around the dialog_info view, with title and message filled in at
 * construction and both buttons hidden until configured. The Activity and Fragment alert
 * extensions construct the helper, run the caller's block on it to set buttons, and return the
 * result of create, which is built but not shown. A button click runs its action and then
 * dismisses through the dialog field, which only create fills. The view and buttons are lazyFast
 * delegates, read on first use.
 */
package com.sytelin.scoremore.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.sytelin.scoremore.R

/**
 * Builds an alert on the dialog_info layout. A button shows only once positiveButton or
 * negativeButton has given it a label; isPositiveBtnVisible false keeps the positive one hidden.
 * Each button runs its action, then closes the dialog.
 */
class AlertDialogHelper(
    context: Context,
    title: CharSequence?,
    message: CharSequence?,
    isCancelable: Boolean = true,
    private val isPositiveBtnVisible: Boolean = true
) {
    /**
     * Although lazy, this is first read by the builder initializer just below, so the view is
     * inflated during construction. It is inflated with no parent; setView hands it to the dialog.
     */
    private val dialogView: View by lazyFast {
        LayoutInflater.from(context).inflate(R.layout.dialog_info, null)
    }
    /**
     * Property initializers and the init block run in declaration order, so the builder is ready
     * before init touches the buttons.
     */
    private val builder: AlertDialog.Builder =
        AlertDialog.Builder(context).setView(dialogView).setCancelable(isCancelable)
    private val positiveBtn: AppCompatButton by lazyFast {
        dialogView.findViewById(R.id.dialogInfoPositiveButton)
    }
    private val negativeBtn: AppCompatButton by lazyFast {
        dialogView.findViewById(R.id.dialogInfoNegativeButton)
    }
    /**
     * Stays null until create. A click before then runs the action but dismisses nothing.
     */
    private var dialog: AlertDialog? = null

    init {
        // A null title or message sets the text to null, which a TextView shows as empty.
        dialogView.findViewById<TextView>(R.id.dialogInfoTitleTextView).text = title
        dialogView.findViewById<TextView>(R.id.dialogInfoMessageTextView).text = message
        positiveBtn.visibility = View.GONE
        negativeBtn.visibility = View.GONE
    }

    fun positiveButton(text: String, func: (() -> Unit)? = null) {
        setUp(positiveBtn, text, func)
        // setUp has already made the button visible and given it its text and listener. This line
        // hides it again, so the listener is set but cannot be tapped. None of the alert
        // extensions pass isPositiveBtnVisible, so through them it stays true.
        if (!isPositiveBtnVisible) positiveBtn.visibility = View.GONE
    }

    fun negativeButton(text: String, func: (() -> Unit)? = null) {
        setUp(negativeBtn, text, func)
    }

    /**
     * Calling a button method again replaces that button's text and listener.
     */
    private fun setUp(button: AppCompatButton, text: String, func: (() -> Unit)?) {
        button.text = text
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // The action runs before dismiss, so an action that throws leaves the dialog open.
            func?.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * Each call builds a new dialog from the same builder and remembers the newest for dismissal.
     * The caller still has to call show().
     */
    fun create(): AlertDialog {
        return builder.create().also { dialog = it }
    }
}

/**
 * A resource id of 0 means none and gives null. The title and message checks are written opposite
 * ways but mean the same.
 */
inline fun Activity.alert(
    titleResource: Int = 0,
    messageResource: Int = 0,
    isCancelable: Boolean = true,
    func: AlertDialogHelper.() -> Unit
) =
    AlertDialogHelper(
        this,
        if (titleResource == 0) null else getString(titleResource),
        if (messageResource != 0) getString(messageResource) else null,
        isCancelable
    ).apply(func)
        .create()

inline fun Activity.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    isCancelable: Boolean = true,
    func: AlertDialogHelper.() -> Unit
) =
    AlertDialogHelper(this, title, message, isCancelable).apply(func).create()

/**
 * The Fragment variants take no isCancelable, so these dialogs are always cancelable.
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
inline fun Fragment.alert(
    titleResource: Int = 0,
    messageResource: Int = 0,
    func: AlertDialogHelper.() -> Unit

) =
    AlertDialogHelper(
        requireContext(),
        if (titleResource == 0) null else getString(titleResource),
        if (messageResource != 0) getString(messageResource) else null
    ).apply(
        func
    ).create()

inline fun Fragment.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    func: AlertDialogHelper.() -> Unit
) =
    AlertDialogHelper(requireContext(), title, message).apply(func).create()


// Unsynchronized lazy, for values only touched from a single thread
inline fun <T> lazyFast(crossinline operation: () -> T) = lazy(LazyThreadSafetyMode.NONE) {
    // crossinline is needed because operation is called inside lazy's lambda, not directly in the
    // inline body. With LazyThreadSafetyMode.NONE there is no locking, so reads from two threads
    // could run operation twice.
    operation()
}

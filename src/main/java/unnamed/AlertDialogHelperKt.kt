package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode

/**
 * A zero resource id means no title or message, and getString is skipped for it.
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

/**
 * func runs before create(), so whatever it configures is in place when the dialog is built.
 */
inline fun Activity.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    isCancelable: Boolean = true,
    func: AlertDialogHelper.() -> Unit
) =
    AlertDialogHelper(this, title, message, isCancelable).apply(func).create()

/**
 * requireContext throws if the fragment is not attached, so call this only while attached.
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
    operation()
}

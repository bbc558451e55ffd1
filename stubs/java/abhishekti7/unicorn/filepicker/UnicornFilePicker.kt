// Small stand-in for the UnicornFilePicker library, written for this app.
package abhishekti7.unicorn.filepicker

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity
import android.app.Activity
import android.content.Intent

class UnicornFilePicker private constructor(private val activity: Activity) {

    fun addConfigBuilder() = ConfigBuilder(activity)

    companion object {
        @JvmStatic
        fun from(activity: Activity) = UnicornFilePicker(activity)
    }
}

/** Collects the picker's settings into the intent that starts [FilePickerActivity]. */
class ConfigBuilder internal constructor(private val activity: Activity) {
    private val intent = Intent(activity, FilePickerActivity::class.java)

    /** Accepted for the call's sake: the picker always returns the one file tapped. */
    fun selectMultipleFiles(selectMultipleFiles: Boolean) = this

    fun showOnlyDirectory(showOnlyDirectory: Boolean) =
        apply { intent.putExtra(FilePickerActivity.EXTRA_ONLY_DIRECTORY, showOnlyDirectory) }

    fun showHiddenFiles(showHiddenFiles: Boolean) =
        apply { intent.putExtra(FilePickerActivity.EXTRA_HIDDEN_FILES, showHiddenFiles) }

    fun setFilters(filters: Array<String>) =
        apply { intent.putExtra(FilePickerActivity.EXTRA_FILTERS, filters) }

    fun addItemDivider(addItemDivider: Boolean) =
        apply { intent.putExtra(FilePickerActivity.EXTRA_ITEM_DIVIDER, addItemDivider) }

    fun theme(themeResId: Int) = apply { intent.putExtra(FilePickerActivity.EXTRA_THEME, themeResId) }

    fun build() = this

    fun forResult(requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}

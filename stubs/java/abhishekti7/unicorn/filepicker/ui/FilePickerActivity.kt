// Small stand-in for the UnicornFilePicker library's picker screen, written for this app.
package abhishekti7.unicorn.filepicker.ui

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Lists every file under external storage whose extension is one of the filters (or, when asked,
 * every folder). Tapping one finishes with RESULT_OK and its absolute path in "filePaths".
 */
class FilePickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeResId = intent.getIntExtra(EXTRA_THEME, 0)
        if (themeResId != 0) setTheme(themeResId)
        super.onCreate(savedInstanceState)
        title = "Select a file"

        val root = Environment.getExternalStorageDirectory()
        val onlyDirectory = intent.getBooleanExtra(EXTRA_ONLY_DIRECTORY, false)
        val showHidden = intent.getBooleanExtra(EXTRA_HIDDEN_FILES, false)
        val filters = intent.getStringArrayExtra(EXTRA_FILTERS).orEmpty().map { it.lowercase() }
        // Unlike the library's picker, which is browsed one folder at a time, this stub walks the
        // whole tree up front and shows one flat, sorted list of paths relative to external
        // storage.
        val found = root.walkTopDown()
            .onEnter { it == root || showHidden || !it.isHidden }
            .filter { it != root && (showHidden || !it.isHidden) }
            .filter {
                if (onlyDirectory) it.isDirectory
                else it.isFile && (filters.isEmpty() || it.extension.lowercase() in filters)
            }
            .sorted()
            .toList()

        val listView = ListView(this)
        listView.adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1, found.map { it.relativeTo(root).path }
        )
        if (!intent.getBooleanExtra(EXTRA_ITEM_DIVIDER, true)) listView.divider = null
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(
                RESULT_OK,
                Intent().putStringArrayListExtra("filePaths", arrayListOf(found[position].absolutePath))
            )
            finish()
        }
        val emptyText = TextView(this).apply { text = "No matching files in $root" }
        listView.emptyView = emptyText
        setContentView(FrameLayout(this).apply {
            addView(emptyText)
            addView(listView)
        })
    }

    companion object {
        internal const val EXTRA_ONLY_DIRECTORY = "onlyDirectory"
        internal const val EXTRA_HIDDEN_FILES = "hiddenFiles"
        internal const val EXTRA_FILTERS = "filters"
        internal const val EXTRA_ITEM_DIVIDER = "itemDivider"
        internal const val EXTRA_THEME = "theme"
    }
}

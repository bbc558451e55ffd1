/*
 * Displays the refer-and-earn text from Utils.getReferEarn as HTML in a text view of the
 * fragment_refer_earn layout. The Fragment constructor argument inflates that layout,
 * onViewCreated binds it, and onDestroyView releases the binding.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sytelin.scoremore.R
import com.sytelin.scoremore.databinding.FragmentReferEarnBinding
import com.sytelin.scoremore.utils.Utils

class ReferAndEarnFragment : Fragment(R.layout.fragment_refer_earn) {
    private var _binding: FragmentReferEarnBinding? = null
    private var _context: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _context = activity
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentReferEarnBinding.bind(view)

        // On API 24 and above, the flagged fromHtml separates paragraphs and list items with
        // single line breaks in compact mode. Older devices use the one-argument form.
        _binding?.tvAboutUs?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                Utils.getReferEarn(),
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
            )
        } else {
            Html.fromHtml(Utils.getReferEarn())
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): ReferAndEarnFragment {
            val fragment = ReferAndEarnFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // The fragment instance can outlive its view, so clearing the binding drops view
        // references once the view is destroyed.
        _binding = null
        super.onDestroyView()
    }
}

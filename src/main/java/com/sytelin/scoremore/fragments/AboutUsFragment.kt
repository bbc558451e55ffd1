/*
 * Shows the about-us text as formatted HTML in a fragment whose layout is inflated by the base
 * Fragment from the layout id passed to its constructor. The view binding is set in onViewCreated
 * and cleared in onDestroyView, so it exists only while the view does.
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
import com.sytelin.scoremore.databinding.FragmentAboutUsBinding
import com.sytelin.scoremore.utils.Utils

/**
 * A simple [Fragment] subclass.
 * Use the [AboutUsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AboutUsFragment : Fragment(R.layout.fragment_about_us) {

    private var _binding: FragmentAboutUsBinding? = null
    private  var _context: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _context = activity
        // The base class inflates the layout id given in the constructor, so nothing is inflated
        // by hand here; _context holds the host activity from this point on.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAboutUsBinding.bind(view)

        // The compact mode flag exists only from API 24, so older devices use the single-argument
        // form; a null about-us string becomes empty text.
        _binding?.tvAboutUs?.text=    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(Utils.getAboutUs() ?: "",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(Utils.getAboutUs() ?: "");
        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the old view be collected while the fragment instance outlives
        // it.
        _binding = null
        super.onDestroyView()
    }

    companion object {


        @JvmStatic
        fun newInstance() : AboutUsFragment =
            AboutUsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}

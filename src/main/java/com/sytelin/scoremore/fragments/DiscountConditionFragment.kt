/*
 * Fetches the discount test conditions for the current user and device once the view exists,
 * renders the returned HTML text, and lets the user move on to the exam. onViewCreated binds the
 * view, then discountCondition shows a progress dialog and enqueues the request. The Retrofit
 * callback stops the dialog and either shows the conditions with the proceed button or removes the
 * button and shows a message. _context is assigned in onCreateView, so the request cannot start
 * before then. The binding is cleared in onDestroyView, which is why every callback reaches views
 * only through safe calls.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.ExamActivity
import com.sytelin.scoremore.apimodels.DiscountTestConditionResponse
import com.sytelin.scoremore.databinding.FragmentDiscountConditionBinding
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.visible
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper

import retrofit2.Call
import retrofit2.Callback

class DiscountConditionFragment : Fragment(R.layout.fragment_discount_condition) {

    /**
     * Non-null only between onViewCreated and onDestroyView; a response arriving after the view is
     * gone sees null and skips its view updates.
     */
    private var _binding: FragmentDiscountConditionBinding? = null
    /**
     * Holds the hosting activity from onCreateView on; because it is lateinit, reading it earlier
     * throws.
     */
    private lateinit var _context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView inflates the layout passed to the Fragment constructor, so no manual
        // inflation is needed here.
        _context = requireActivity()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDiscountConditionBinding.bind(view)
        discountCondition()
        _binding?.btnProceed?.setOnClickListener {

            // Removes the top back-stack entry, which runs asynchronously, before the exam
            // activity is started.
            activity?.supportFragmentManager?.popBackStack()

            startActivity(Intent(_context, ExamActivity::class.java))
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun discountCondition() {
        Utils.startProgressDialog(_context)
        // Falls back to the id "0" when Utils.getUserData() returns null, so the request is still
        // sent without stored user data.
        val userId = if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0"
        WebServiceHelper.getInstance().discountTestCondition(userId,Utils.getAndroidId())
            .enqueue(object : Callback<DiscountTestConditionResponse> {
                override fun onResponse(
                    call: Call<DiscountTestConditionResponse>,
                    response: retrofit2.Response<DiscountTestConditionResponse>
                ) {
                    Utils.stopProgressDialog()
                    Log.e("login", response.message())
                    // A non-2xx HTTP result takes the last else and shows a fixed message, while
                    // the inner failure branches show the server's result text instead.
                    if (response.isSuccessful) {
                        val body = response.body()
                        // HTTP 200 alone is not enough, because the payload's own status must also
                        // be 200. For example, HTTP 200 with data.status 400 takes the else
                        // branch, and an HTTP 201 skips the status check entirely.
                        if (response.code() == 200) {
                            val isSuccess = body?.data?.status == 200

                            if (isSuccess) {
                                // Only the first entry of the response list is shown. API 24 and
                                // up use the compact HTML mode, and older versions use the
                                // single-argument overload.
                                _binding?.tvDiscountCondition?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(
                                        body?.data?.response?.get(0)?.conditions,
                                        Html.FROM_HTML_MODE_COMPACT
                                    )
                                } else {
                                    Html.fromHtml(
                                        body?.data?.response?.get(0)?.conditions
                                    )
                                }
                                _binding?.btnProceed?.visible()
                            } else {
                                _binding?.btnProceed?.gone()
                                _binding?.btnProceed?.snack("${body?.data?.result}")
                            }
                        } else {
                            _binding?.btnProceed?.gone()
                            _binding?.btnProceed?.snack("${body?.data?.result}")
                        }
                    } else {
                        _binding?.btnProceed?.gone()
                        _binding?.btnProceed?.snack("Something went wrong!")
                    }

                }

                // Network and conversion errors land here, and the progress dialog is stopped only
                // after the button is updated.
                override fun onFailure(call: Call<DiscountTestConditionResponse>, t: Throwable) {
                    Log.e("login", t.toString())
                    t.printStackTrace()
                    _binding?.btnProceed?.gone()
                    _binding?.btnProceed?.snack("Something went wrong!")
                    Utils.stopProgressDialog()
                }

            })
    }

    companion object {
        @JvmStatic
        fun newInstance() = DiscountConditionFragment().apply {
            arguments = Bundle()
        }
    }

}

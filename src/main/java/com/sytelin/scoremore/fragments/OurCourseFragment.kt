/*
 * Fetches the course list from the server, shows it in a list, and handles taps on its entries.
 * onViewCreated binds the layout and starts the request; the Retrofit callback hides the progress
 * dialog and passes the non-null items to setupCourseList, which builds the adapter and its click
 * handler. A tap needs stored user data: without it a dialog offers the login screen, and with it
 * id "0" opens the payment screen while any other id sends an inquiry whose result appears as a
 * snackbar. onDestroyView clears the binding, so callbacks reach views only through safe calls and
 * do nothing once the view is gone.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.adapters.OurCourseAdapter
import com.sytelin.scoremore.apimodels.CourseInquiryResponse
import com.sytelin.scoremore.apimodels.OurCourseResponse
import com.sytelin.scoremore.apimodels.OurCourseResponseItem
import com.sytelin.scoremore.databinding.FragmentMyCourseBinding
import com.sytelin.scoremore.utils.AlertDialogHelper
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.snack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OurCourseFragment : Fragment(R.layout.fragment_my_course) {
    /**
     * Holds a value only from onViewCreated to onDestroyView.
     */
    private var _binding: FragmentMyCourseBinding? = null
    var _context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored for the progress dialog and the login intent.
        _context = activity
        // The super call inflates the layout given to the Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that was already inflated instead of inflating a second one.
        _binding = FragmentMyCourseBinding.bind(view)
        // This initiates our api call
        getCourseList()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun getCourseList() {

        // The dialog is shown only when a context is set; both callback paths stop it.
        _context?.let { Utils.startProgressDialog(it) }
        WebServiceHelper.getInstance().getCourse().enqueue(object : Callback<OurCourseResponse> {
            override fun onResponse(
                call: Call<OurCourseResponse>,
                response: Response<OurCourseResponse>
            ) {
                // The dialog is dismissed before the status check, so it also closes for error
                // codes.
                Utils.stopProgressDialog()
                if (response.isSuccessful) {
                    // An error code, or a missing body, data or response, leaves the list as it
                    // was; null entries are dropped before display.
                    val response = response.body()?.data?.response
                    response?.let { setupCourseList(it.filterNotNull()) }
                }
            }

            override fun onFailure(call: Call<OurCourseResponse>, thrown: Throwable) {
                thrown.stackTrace
                Utils.stopProgressDialog()
            }
        })
    }

    private fun setupCourseList(responseData: List<OurCourseResponseItem>) {
        // Each call installs a new layout manager and adapter.
        _binding?.rvMyCourse?.layoutManager = LinearLayoutManager(activity)
        val courseAdapter = OurCourseAdapter(responseData)
        _binding?.rvMyCourse?.adapter = courseAdapter
        courseAdapter.onItemClick = {
            if (Utils.getUserData() != null) {
                // Items without an id do nothing when tapped.
                it.id?.let { courseId ->
                    if (courseId == "0") {
                        // Course id "0" opens the payment screen
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.apply {
                                // The payment screen is added on top of this fragment rather than
                                // replacing it, and the back stack entry lets Back remove it.
                                add(R.id.container, PaymentInfoFragment.newInstance())

                                addToBackStack(null)
                                commit()
                            }
                    } else {
                        // Any other course gets an inquiry
                        courseInquiry(courseId)
                    }

                }
            } else {

                val yesNoDialog = AlertDialogHelper(
                    requireContext(),
                    "Login",
                    "Please login or register first",
                    false
                )
                // Ok leaves for the login screen; Cancel runs an empty handler.
                yesNoDialog.positiveButton("Ok") {
                    startActivity(Intent(_context, LoginActivity::class.java))
                }
                yesNoDialog.negativeButton("Cancel") {

                }
                yesNoDialog.create().show()

            }


        }
    }

    private fun courseInquiry(courseId: String) {
        _context?.let { Utils.startProgressDialog(it) }
        // Falls back to "0" when no user is stored.
        val userId = if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0"
        // The request carries the user id, the device's Android id and the tapped course id.
        WebServiceHelper.getInstance().inquiry(userId, Utils.getAndroidId(), courseId)
            .enqueue(object : Callback<CourseInquiryResponse> {
                override fun onResponse(
                    call: Call<CourseInquiryResponse>,
                    response: Response<CourseInquiryResponse>
                ) {
                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {
                        // Any status except 400, including a missing status, shows the first
                        // entry's message; for example, status 200 takes response[0].message.
                        if (response.body()?.data?.status != 400) {
                            _binding?.rvMyCourse?.snack(
                                response.body()?.data?.response?.get(0)?.message.toString()
                            )
                            return
                        }
                    }
                    // Reached for status 400 or an unsuccessful HTTP code, and shows the result
                    // field instead.
                    _binding?.rvMyCourse?.snack(
                        response.body()?.data?.result.toString()
                    )
                }

                override fun onFailure(call: Call<CourseInquiryResponse>, t: Throwable) {
                    t.stackTrace
                    Utils.stopProgressDialog()
                    // Network and conversion failures show a fixed message.
                    _binding?.rvMyCourse?.snack("Something went wrong!")
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance() = OurCourseFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}

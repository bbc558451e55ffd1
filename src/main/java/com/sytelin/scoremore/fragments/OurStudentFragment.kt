/*
 * Loads the student list from the server and shows it in the school-visit layout's list.
 * onViewCreated binds the view and starts the request only when Utils.isOnline reports a
 * connection. When offline, nothing is requested and the list stays empty. The callback hides the
 * progress dialog and passes the non-null items to setupOurStudentsList. onDestroyView clears the
 * binding, so a late response finds no list to fill.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytelin.scoremore.R
import com.sytelin.scoremore.adapters.OurStudentsFullAdapter
import com.sytelin.scoremore.apimodels.OurStudentsResponse
import com.sytelin.scoremore.apimodels.OurStudentsResponseItem
import com.sytelin.scoremore.databinding.FragmentSchoolVisitBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OurStudentFragment : Fragment(R.layout.fragment_school_visit) {
    /**
     * Valid only from onViewCreated to onDestroyView.
     */
    private var _binding: FragmentSchoolVisitBinding? = null
    private var _context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Captured here because getOurStudents and the online check need a context.
        _context = activity
        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSchoolVisitBinding.bind(view)
        if (Utils.isOnline(_context!!))
            getOurStudents()
    }

    private fun setupOurStudentsList(responseData: List<OurStudentsResponseItem>) {

        // Each load sets a new layout manager and adapter on the list.
        _binding?.rvSchoolVisit?.layoutManager = LinearLayoutManager(activity)
        val ourStudentsAdapter = OurStudentsFullAdapter(responseData)
        _binding?.rvSchoolVisit?.adapter = ourStudentsAdapter

    }

    private fun getOurStudents() {
        // Both callback paths stop this dialog.
        Utils.startProgressDialog(_context!!)
        WebServiceHelper.getInstance().ourStudents().enqueue(object : Callback<OurStudentsResponse> {
            override fun onResponse(
                call: Call<OurStudentsResponse>,
                response: Response<OurStudentsResponse>
            ) {
                Utils.stopProgressDialog()
                if (response.isSuccessful) {
                    // An error code or a missing body, data or response shows nothing; null items
                    // are filtered out.
                    val response = response.body()?.data?.response
                    response?.let { setupOurStudentsList(it.filterNotNull()) }
                }
            }

            override fun onFailure(call: Call<OurStudentsResponse>, thrown: Throwable) {
                // A failed request only closes the dialog and leaves the list empty.
                Utils.stopProgressDialog()
                thrown.stackTrace
            }
        })
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OurStudentFragment().apply {
            // The empty bundle means the fragment takes no parameters.
            arguments = Bundle().apply {
            }
        }
    }

}

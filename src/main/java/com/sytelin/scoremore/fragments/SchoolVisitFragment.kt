/*
 * Shows a list of school visits fetched from the web service. Once the view is created and the
 * device is online, getSchoolVisit makes an asynchronous call behind a progress dialog. A
 * successful reply goes to setupSchoolVisitList, which binds it to a RecyclerView through
 * SchoolVisitFullAdapter. When the device is offline, no request is made and the list stays empty.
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
import com.sytelin.scoremore.adapters.SchoolVisitFullAdapter
import com.sytelin.scoremore.apimodels.SchoolVisitResponse
import com.sytelin.scoremore.apimodels.SchoolVisitResponseItem
import com.sytelin.scoremore.databinding.FragmentSchoolVisitBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVisitFragment : Fragment(R.layout.fragment_school_visit) {

    private var _binding: FragmentSchoolVisitBinding? = null
    /**
     * Taken from activity in onCreateView; the !! uses below assume it is set before onViewCreated
     * runs.
     */
    private var _context: Context? = null

    companion object {
        @JvmStatic
        fun newInstance() = SchoolVisitFragment()
            .apply {
                // The bundle is left empty because this screen takes no arguments.
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _context = activity
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSchoolVisitBinding.bind(view)

        // When offline, nothing is requested and no message is shown.
        if (Utils.isOnline(_context!!)) {
            getSchoolVisit()
        }

    }

    // -------------- School Visit Api ----------------------
    private fun setupSchoolVisitList(data: List<SchoolVisitResponseItem>) {
        // Each call installs a new layout manager and adapter, replacing any earlier list.
        _binding?.rvSchoolVisit?.layoutManager =
            LinearLayoutManager(activity)
        val adapter = SchoolVisitFullAdapter(data)
        _binding?.rvSchoolVisit?.adapter = adapter
    }

    private fun getSchoolVisit() {
        Utils.startProgressDialog(_context!!)
        WebServiceHelper
            .getInstance()
            .schoolVisit()
            .enqueue(object : Callback<SchoolVisitResponse> {
                override fun onResponse(
                    call: Call<SchoolVisitResponse>,
                    response: Response<SchoolVisitResponse>
                ) {
                    // The dialog is dismissed first in both callbacks, so it closes whatever the
                    // outcome.
                    Utils.stopProgressDialog()
                    when {
                        response.isSuccessful -> {
                            val res = response.body()
                            // An unsuccessful reply, or a body whose data or response list is
                            // null, leaves the list untouched. Null entries are dropped before
                            // binding, so a list of [a, null, b] shows two rows.
                            res?.data?.response?.let {
                                setupSchoolVisitList(it.filterNotNull())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<SchoolVisitResponse>, t: Throwable) {
                    // The user sees no error here; only the progress dialog is closed.
                    Utils.stopProgressDialog()
                    t.stackTrace
                }
            })
    }

    /**
     * Replies that arrive after this point find a null binding, so the ?. assignments in
     * setupSchoolVisitList have no effect.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}

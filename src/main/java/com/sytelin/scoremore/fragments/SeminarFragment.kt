/*
 * Fetches the seminar list from the web service and shows it in a RecyclerView. Once the view
 * exists, it binds the layout and, only if the device is online, calls getSeminar. That method
 * shows a progress dialog, enqueues the request, and on success passes the non-null items to
 * setupSeminarList. The binding is shared state, set in onViewCreated and cleared in
 * onDestroyView.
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
import com.sytelin.scoremore.adapters.SeminarFullAdapter
import com.sytelin.scoremore.apimodels.SeminarListResponse
import com.sytelin.scoremore.apimodels.SeminarListResponseItem
import com.sytelin.scoremore.databinding.FragmentSeminarBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeminarFragment : Fragment(R.layout.fragment_seminar) {

    /**
     * Non-null only between onViewCreated and onDestroyView, so the network callback reaches it
     * through safe calls.
     */
    private var _binding: FragmentSeminarBinding? = null
    private var _context: Context? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            SeminarFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later Utils calls use this with !!, so it must be non-null by onViewCreated.
        _context = activity

        // Super inflates the layout passed to the constructor, which onViewCreated then binds.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSeminarBinding.bind(view)

        // When offline, no request is made and the list stays empty.
        if (Utils.isOnline(_context!!)) {
            getSeminar()
        }
    }

    private fun setupSeminarList(responseData: List<SeminarListResponseItem>) {
        // The view may already be destroyed when the response arrives
        _binding?.rvSeminar?.layoutManager = LinearLayoutManager(activity)
        val adapter = SeminarFullAdapter(responseData)
        _binding?.rvSeminar?.adapter = adapter
    }

    private fun getSeminar() {
        Utils.startProgressDialog(_context!!)

        // The request runs asynchronously, and Retrofit delivers the callbacks on the Android main
        // thread, where views can be touched.
        WebServiceHelper.getInstance().seminarList()
            .enqueue(object : Callback<SeminarListResponse?> {
                override fun onResponse(
                    call: Call<SeminarListResponse?>,
                    response: Response<SeminarListResponse?>
                ) {
                    // Dismissed before the success check, so it also closes for error responses.
                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {
                        // A null body, data or response list leaves the RecyclerView without an
                        // adapter.
                        response.body()?.data?.response?.let {
                            setupSeminarList(it.filterNotNull())
                        }
                    }
                }

                override fun onFailure(call: Call<SeminarListResponse?>, t: Throwable) {
                    Utils.stopProgressDialog()
                    t.stackTrace
                }
            })
    }

    override fun onDestroyView() {
        // After this, setupSeminarList's safe calls do nothing.
        _binding = null
        super.onDestroyView()
    }
}

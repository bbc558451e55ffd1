/*
 * Loads the current user's course chapters as soon as the view is created and shows them in a
 * vertical list. Tapping a chapter opens ChapterActivity with that chapter item. The request sends
 * the saved user id, or "0" when no user is stored, along with the device id. As in the login
 * screen, the binding is cleared in onDestroyView, and the async callbacks reach it only through
 * safe calls.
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
import com.sytelin.scoremore.activites.ChapterActivity
import com.sytelin.scoremore.adapters.VideoListAdapter
import com.sytelin.scoremore.apimodels.ChapterListItem
import com.sytelin.scoremore.apimodels.VideoListResponse
import com.sytelin.scoremore.databinding.FragmentMyCourseBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Use the [MyCourseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyCourseFragment : Fragment(R.layout.fragment_my_course) {

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentMyCourseBinding? = null

    // variables
    private var _context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Nullable, so the progress dialog is simply skipped if no activity is attached.
        _context = activity
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMyCourseBinding.bind(view)

        // Called on every view creation, so returning to this fragment from the back stack fetches
        // the list again.
        getVideoList()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun getVideoList() {
        _context?.let { Utils.startProgressDialog(it) }
        // The saved user's id is used when one exists; otherwise "0" is sent.
        WebServiceHelper.getInstance().videoList(if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0", Utils.getAndroidId())
            .enqueue(object : Callback<VideoListResponse> {
                override fun onResponse(
                    call: Call<VideoListResponse>,
                    response: Response<VideoListResponse>
                ) {
                    // Stopped before any checks, so the dialog closes whatever the response
                    // status.
                    Utils.stopProgressDialog()

                    if (response.isSuccessful) {
                        // Any null link along body → data → response → chapterList gives null, and
                        // null entries are dropped. In either failing case nothing is shown and no
                        // message appears.
                        val responseData: List<ChapterListItem>? = response.body()?.data?.response?.chapterList?.filterNotNull()
                        if (responseData != null) {
                            setupVideoList(responseData)
                        }
                    }
                }

                override fun onFailure(call: Call<VideoListResponse>, t: Throwable) {
                    t.stackTrace
                    // A failed request only closes the dialog.
                    Utils.stopProgressDialog()
                }
            })
    }

    private fun setupVideoList(responseData: List<ChapterListItem>) {
        _binding?.rvMyCourse?.layoutManager =
            LinearLayoutManager(activity)
        // Each load builds a new adapter around the fetched list.
        val adapter = VideoListAdapter(responseData)
        _binding?.rvMyCourse?.adapter = adapter
        // The tapped item is passed to ChapterActivity under the key "Chapter".
        adapter.onItemClick = {
            val intent = Intent( _context, ChapterActivity::class.java )
            intent.putExtra("Chapter", it)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment MyCourseFragment.
         */
        @JvmStatic
        fun newInstance(): MyCourseFragment {
            // The arguments bundle is left empty.
            val fragment = MyCourseFragment()
            fragment.arguments = Bundle().apply {

            }
            return fragment
        }
    }
}

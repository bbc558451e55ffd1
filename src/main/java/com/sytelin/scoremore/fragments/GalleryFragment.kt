/*
 * Loads the gallery from the web service when the device is online and shows videos followed by
 * images in one vertical list. onViewCreated binds the view and calls getGallery, and its callback
 * hands both lists to setupGallery. setupGallery merges them with concatenate, attaches a new
 * adapter and wires item clicks. Only video items react to a tap, by opening YoutubeActivity with
 * the item's link. _context is set in onCreateView and force-unwrapped later, so those calls
 * depend on that order.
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
import com.sytelin.scoremore.activites.YoutubeActivity
import com.sytelin.scoremore.adapters.GalleryAdapter
import com.sytelin.scoremore.apimodels.GalleryResponse
import com.sytelin.scoremore.apimodels.ImageListItem
import com.sytelin.scoremore.apimodels.VideoListItem
import com.sytelin.scoremore.databinding.FragmentGalleryBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper

import retrofit2.Call
import retrofit2.Callback

class GalleryFragment : Fragment(R.layout.fragment_gallery) {

    private var _binding: FragmentGalleryBinding? = null


    /**
     * Set to the hosting activity in onCreateView and null before that.
     */
    private var _context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _context = activity
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentGalleryBinding.bind(view)
        // When offline, nothing is requested, no message is shown, and the list stays empty.
        if (Utils.isOnline(_context!!)) {
            getGallery()
        }
    }

    private fun setupGallery(videoList: List<VideoListItem>, imageList: List<ImageListItem>) {
        val list = concatenate(videoList, imageList)

        // Each call creates a new layout manager and adapter, replacing any previous ones.
        _binding?.rvGallery?.layoutManager = LinearLayoutManager(activity)

        val adapter = GalleryAdapter(list)
        _binding?.rvGallery?.adapter = adapter

        // Image items match no branch of the when, so tapping them does nothing.
        adapter.onItemClick = {
            when(it) {
                is VideoListItem -> {
                    // The link must be non-null, non-empty and not the literal text "null" before
                    // the activity is started.
                    if (it.video != null && it.video != "" && it.video != "null") {
                        val intent  = Intent(activity, YoutubeActivity::class.java)
                        intent.putExtra("url", it.video)
                        startActivity(intent)
                    }
                }
            }
        }

    }

    //concatenateTwo/Three..
    fun <T> concatenate(vararg lists: List<T>): List<T> {
        // Copies every list in argument order into a new ArrayList, so videos come before images.
        // For example, 2 videos and 3 images give 5 items with the videos at indices 0 and 1, and
        // a call with no lists returns an empty list.
        val result = ArrayList<T>()
        for (list in lists) {
            result.addAll(list)
        }
        return result
    }

    private fun getGallery() {
        Utils.startProgressDialog(_context!!)
        WebServiceHelper.getInstance().getGallery().enqueue(object : Callback<GalleryResponse> {
            override fun onResponse(
                call: Call<GalleryResponse>,
                response: retrofit2.Response<GalleryResponse>
            ) {
                // The dialog is stopped for every response, including error codes, and a non-2xx
                // response is otherwise ignored.
                Utils.stopProgressDialog()
                if (response.isSuccessful) {
                    val body = response.body()
                    // If the body, data or response is null, setupGallery is never called and the
                    // list stays empty.
                    body?.data?.response?.let {
                        setupGallery(
                            it.videoList!!,
                            it.imageList!!
                        )
                    }
                }
            }

            // Only the progress dialog is closed here, and no error is shown to the user.
            override fun onFailure(call: Call<GalleryResponse>, t: Throwable) {
                Utils.stopProgressDialog()
                t.stackTrace
            }

        })
    }

    override fun onDestroyView() {
        // After this, a late callback's view access through the safe calls does nothing.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GalleryFragment().apply {
            arguments = Bundle()
        }
    }

}

/*
 * Loads contact links from a web service and opens them in other apps when their views are tapped.
 * onViewCreated binds the view, starts the request and registers the fragment as click listener
 * for six views; the asynchronous reply fills the five link fields and shows the email address.
 * onClick reads those fields, so taps before the reply arrives use empty strings. Facebook,
 * Instagram and YouTube go through launchSocialMedia, WhatsApp builds a send link, and email opens
 * a chooser.
 */
package com.sytelin.scoremore.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.ContactUsItemResponse
import com.sytelin.scoremore.apimodels.ContactUsResponse
import com.sytelin.scoremore.databinding.FragmentContactUsBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A simple [Fragment] subclass.
 * Use the [ContactUsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ContactUsFragment : Fragment(R.layout.fragment_contact_us),
    View.OnClickListener {

    private var _binding: FragmentContactUsBinding? = null
    private var _context: Context? = null
    /**
     * Each link field starts empty and is overwritten only by a successful reply in getContactUs.
     */
    var facebook: String = ""
    var youtube: String = ""
    var instagram: String = ""
    var whatsapp: String = ""
    var email: String = ""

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
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentContactUsBinding.bind(view)

        getContactUs()

        _binding?.tvAppLink?.setOnClickListener(this)
        _binding?.tvFacebook?.setOnClickListener(this)
        _binding?.tvInstagram?.setOnClickListener(this)
        _binding?.tvWhatsApp?.setOnClickListener(this)
        _binding?.tvEmail?.setOnClickListener(this)
        _binding?.tvYoutube?.setOnClickListener(this)

    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun getContactUs() {
        // Needs the activity captured in onCreateView, which runs before onViewCreated calls this;
        // the dialog is stopped on both the success and the failure path.
        Utils.startProgressDialog(_context!!)
        val call = WebServiceHelper.getInstance().getContactUs()
        call.enqueue(object : Callback<ContactUsResponse?> {
            override fun onResponse(
                call: Call<ContactUsResponse?>,
                response: Response<ContactUsResponse?>
            ) {
                Utils.stopProgressDialog()
                // A reply that is not successful leaves all fields and the view unchanged.
                if (response.isSuccessful()) {
                    val resource = response.body()
                    val response: ContactUsItemResponse? = resource?.data?.response
                    // A field missing from the body stays empty, as before the reply.
                    facebook = response?.facebook ?: ""
                    youtube = response?.youtube ?: ""
                    instagram = response?.instagram ?: ""
                    whatsapp = response?.whatsapp ?: ""
                    email = response?.email ?: ""


                    // Only the email address is shown; the other links stay in the fields for
                    // onClick. The safe call skips this if the view was destroyed before the reply
                    // came.
                    _binding?.tvEmail?.text = email
                }
            }

            override fun onFailure(call: Call<ContactUsResponse?>, t: Throwable) {
                Utils.stopProgressDialog()
                t.stackTrace
            }
        })
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by equality against the bound views; tvAppLink matches but
        // does nothing.
        when (v) {

            _binding?.tvAppLink -> {
            }

            _binding?.tvFacebook -> {
                launchSocialMedia(facebook);
            }
            _binding?.tvInstagram -> {
                launchSocialMedia(instagram);
            }
            _binding?.tvWhatsApp -> {
                val url: String = "https://api.whatsapp.com/send?phone=" + "+" + whatsapp + "&text=" + "Hello"
                val whatsappIntent: Intent = Intent(Intent.ACTION_VIEW)
                whatsappIntent.setData(Uri.parse(url))
                startActivity(whatsappIntent)
            }
            _binding?.tvEmail -> {
                try {
                    // The field is read into to before the local Intent named email shadows it
                    // below.
                    val to: String = email
                    val subject = "App Query"

                    val email = Intent(Intent.ACTION_SENDTO)
                    // SENDTO with a mailto URI limits the chooser to email apps; the address is
                    // also put in EXTRA_EMAIL as a one-item array.
                    email.data = (Uri.fromParts(
                        "mailto",
                        to, null
                    ))
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                    email.putExtra(Intent.EXTRA_SUBJECT, subject)
                    startActivity(Intent.createChooser(email, "Send Email"))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            _binding?.tvYoutube -> {
                launchSocialMedia(youtube);
            }
        }
    }

    /**
     * Opens name as a URI with ACTION_VIEW. It asks the PackageManager which activities match by
     * default, then starts the intent in either case, so a link that no app handles reaches the
     * catch below.
     */
    fun launchSocialMedia(name: String) {

        val intent: Intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(name))
        val pm: PackageManager = _context!!.packageManager
        val activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val isIntentSafe = activities.size > 0

        if (!isIntentSafe) {
            intent.setData(Uri.parse(name))
        }
        // An empty link, or one that no installed app opens, is printed, not rethrown.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
    companion object {

        @JvmStatic
        fun newInstance() =
            ContactUsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}

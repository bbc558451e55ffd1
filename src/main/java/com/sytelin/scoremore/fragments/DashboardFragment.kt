/*
 * Builds a dashboard screen that, on each resume while online, fetches one dashboard reply and
 * spreads its parts over the view: banners, a video thumbnail and about text, a test-discount
 * card, mission and vision images, and the current seminar. The Retrofit callback calls the setup
 * methods in a fixed order. The discount entry is stored in _testDiscount before setupDiscount
 * runs, because the purchase button's label and its click both read that field. Navigation methods
 * put other fragments into R.id.container of the host activity, most of them with a back-stack
 * entry. Seminar registration is a separate request that shows a progress dialog and reports the
 * outcome in a snackbar.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.activites.YoutubeActivity
import com.sytelin.scoremore.adapters.MainBannerAdapter
import com.sytelin.scoremore.adapters.SchoolVisitAdapter
import com.sytelin.scoremore.apimodels.AppInfo
import com.sytelin.scoremore.apimodels.CurrentSeminar
import com.sytelin.scoremore.apimodels.DashboardResponse
import com.sytelin.scoremore.apimodels.RegisterSeminarResponseItem
import com.sytelin.scoremore.apimodels.RegistrationSeminarResponse
import com.sytelin.scoremore.apimodels.TestDiscount
import com.sytelin.scoremore.databinding.FragmentDashboardBinding
import com.sytelin.scoremore.utils.AlertDialogHelper
import com.sytelin.scoremore.utils.SeminarDialog
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passing the layout to the Fragment constructor lets the base onCreateView inflate it, so this
 * class only binds the view that already exists.
 */
class DashboardFragment : Fragment(R.layout.fragment_dashboard) {

    /**
     * Non-null only between onViewCreated and onDestroyView; view access goes through it with ?.
     * so late work finds no views.
     */
    private var _binding: FragmentDashboardBinding? = null
    private lateinit var adapter: MainBannerAdapter
    /**
     * Holds the host activity from onCreateView onward, which is before onResume reads it with !!.
     * It serves Glide, dialogs and intents.
     */
    var _context: Context? = null
    /**
     * The first test-discount entry from the latest dashboard reply. Its status picks what
     * btnPurchase does, and setupDiscount reads it for that button's label; it stays null until a
     * reply carries a testDiscount list.
     */
    var _testDiscount: TestDiscount? = null
    private lateinit var adapterSchoolVisit: SchoolVisitAdapter
    /**
     * Filled by appInfo.video.toString(), so a null video becomes the text "null".
     */
    private var videoUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    /**
     * Records the context before the base call inflates R.layout.fragment_dashboard.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _context = activity
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view the base class inflated instead of inflating a second one.
        _binding = FragmentDashboardBinding.bind(view)

        _binding?.ivVideoThumb?.setOnClickListener {

            // Both the empty string and the "null" text from setupVideoThumb mean no video, so the
            // tap does nothing.
            if (videoUrl == "" || videoUrl == "null") {
            } else {
                val intent = Intent(activity, YoutubeActivity::class.java)
                intent.putExtra("url", videoUrl)
                startActivity(intent)
            }

        }

        _binding?.btnPurchase?.setOnClickListener {

            // Null user data counts as logged out, so the user is offered the login screen
            // instead.
            if (Utils.getUserData() == null) {

                val alertDialog = AlertDialogHelper(
                    requireContext(),
                    "Login",
                    "Please login or register first"
                ).apply {
                    this.positiveButton("Ok") {
                        val intent = Intent(_context, LoginActivity::class.java)
                        startActivity(intent)
                    }
                    this.negativeButton("Cancel") {

                    }
                }
                alertDialog.create().show()
            } else {
                // Keys off the stored discount status, not the button text. Status 0 opens payment
                // info and 1 opens the course; 2, any other value, or no stored discount leaves
                // the tap without effect.
                when (_testDiscount?.status) {

                    0 -> {
                        gotoPaymentInfo()
                    }
                    1 -> {
                        gotoCourse()
                    }
                    2 -> {

                    }

                }
            }


        }
    }

    /**
     * A new adapter is built on every dashboard load, so the pager always shows the latest list.
     */
    fun setupMainBanner(list: List<String>) {

        adapter = MainBannerAdapter(requireActivity(), list)
        _binding?.viewpagerMainBanner?.adapter = adapter
    }

    /**
     * Each banner tap opens the same school-visit screen, whichever item was tapped.
     */
    fun setupSchoolVisitBanner(list: List<String>) {
        adapterSchoolVisit =
            SchoolVisitAdapter(
                requireActivity(),
                list.toMutableList(),
                object : SchoolVisitAdapter.OnBannerClick {
                    override fun onClick(schoolVisitsItem: String) {
                        gotoSchoolVisitFragment()
                    }
                })
        _binding?.viewpagerSchoolVisit?.adapter = adapterSchoolVisit
    }

    /**
     * add keeps this dashboard under the new fragment, and the back-stack entry lets back return
     * to it.
     */
    fun gotoSchoolVisitFragment() {
        val fragment = SchoolVisitFragment.newInstance()
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.add(R.id.container, fragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    fun gotoSeminarList() {
        val fragment = SeminarFragment.newInstance()
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.add(R.id.container, fragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    /**
     * With true, the new fragment is added on top and back returns here. With false, replace
     * removes the current fragment in the container and records no way back.
     */
    fun gotoOurStudentFragment(isAddToBackStack: Boolean) {
        val fragment = OurStudentFragment.newInstance()
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        if (isAddToBackStack) {
            fragmentTransaction?.add(R.id.container, fragment)
            fragmentTransaction?.addToBackStack(null)
        } else {
            fragmentTransaction?.replace(R.id.container, fragment)

        }
        fragmentTransaction?.commit()
    }

    fun gotoDiscountCondition() {
        val fragment = DiscountConditionFragment.newInstance()
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()

        fragmentTransaction?.add(R.id.container, fragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    fun gotoPaymentInfo() {
        val fragment = PaymentInfoFragment.newInstance()
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()

        fragmentTransaction?.add(R.id.container, fragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    /**
     * Runs only once _context is set. It loads the thumbnail, renders the about HTML, stores it
     * through Utils and remembers the video address for the thumbnail click.
     */
    fun setupVideoThumb(appInfo: AppInfo) {
        _context?.let { context ->

            Glide.with(context)
                .load(appInfo.videothumb)
                .fitCenter()
                .placeholder(R.drawable.ic_loding)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(_binding?.ivVideoThumb!!)

            val html: String? = appInfo.aboutus
            // API 24 (N) and later use the flag-taking fromHtml; older versions use the
            // one-argument form. A null aboutus renders as empty text.
            _binding?.tvAboutUs?.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    html ?: "",
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml(html ?: "")
            // A null aboutus keeps whatever Utils.getAboutUs() already held.
            if (html != null) {
                Utils.setAboutUs(html)
            }
            videoUrl = appInfo.video.toString()
        }
    }

    /**
     * A null or empty seminar_id hides the seminar section and returns early, so no text, popup or
     * click handler is set up for it.
     */
    fun setupSeminar(currentSeminar: CurrentSeminar) {
        if (currentSeminar.seminar_id != null && currentSeminar.seminar_id.isNotEmpty()) {

            _binding?.layoutSeminar?.visible()
        } else {
            _binding?.layoutSeminar?.gone()
            return
        }

        _context?.let { context ->
            Glide.with(context).load(currentSeminar.banner).fitCenter()
                .placeholder(R.drawable.ic_loding)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(_binding?.ivSeminar!!)

            val html: String? = currentSeminar.seminar_text
            _binding?.tvSeminar?.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml(html)

            // A register value of 1 means registration is offered: the button shows, and after
            // 2000 ms on the main thread a popup opens with popupurl, which must then be non-null.
            if (currentSeminar.register == 1) {
                _binding?.btnRegisterSeminar?.visible()

                // Show the seminar popup shortly after the dashboard is displayed
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    val dialog = SeminarDialog()
                    dialog.openDialog(context, currentSeminar.popupurl!!)
                }, 2000)

            } else {
                _binding?.btnRegisterSeminar?.gone()
            }

        }

        // Each call replaces the earlier listeners, so the button always registers for the seminar
        // from the most recent reply.
        _binding?.btnRegisterSeminar?.setOnClickListener {

            currentSeminar.seminar_id?.let { it1 -> registrationSeminar(it1) }
        }
        _binding?.ivSeminar?.setOnClickListener {
            gotoSeminarList()
        }
    }

    /**
     * Makes the purchase layout visible, offers login when the user is logged out, and then fills
     * the discount card according to the login state and testDiscount.status.
     */
    fun setupDiscount(testDiscount: TestDiscount?) {
        _binding?.layoutPurchase?.visible()

        if (Utils.getUserData() == null) {
            _binding?.btnLogin?.visible()
        } else {
            _binding?.btnLogin?.gone()
        }
        // Only statuses 1 and 2 relabel btnPurchase. Any other value leaves the label from the
        // layout or from an earlier call.
        when (_testDiscount?.status) {

            1 -> {
                _binding?.btnPurchase?.text = "My Course"
            }
            2 -> {
                _binding?.btnPurchase?.text = "My Course"
            }
            else -> {

            }

        }

        _binding?.btnLogin?.setOnClickListener {
            val intent = Intent(_context, LoginActivity::class.java)
            startActivity(intent)
        }
        _binding?.btnLogin?.setOnClickListener {
            val intent = Intent(_context, LoginActivity::class.java)
            startActivity(intent)
        }
        // The discount button acts on the label the branches below give it.
        _binding?.btnDiscount?.setOnClickListener {
            // For example, a logged-in user with status 2 gets the label "Purchase Now" below, so
            // this opens payment info. Text outside the three labels does nothing.
            when (_binding?.btnDiscount?.text.toString()) {
                "Start Exam Now" -> gotoDiscountCondition()
                "My Course" -> gotoCourse()
                "Purchase Now" -> gotoPaymentInfo()
            }
        }

        // With no discount entry, the card's image, text, button and inner label are all hidden.
        if (testDiscount == null) {
            _binding?.ivDiscount?.gone()
            _binding?.tvDiscount?.gone()
            _binding?.btnDiscount?.gone()
            _binding?.tvInnerLabel?.gone()
        } else
            when {
                // Checked first, so logged-out users always get the exam offer whatever the
                // status.
                Utils.getUserData() == null -> {
                    _binding?.tvInnerLabel?.gone()
                    _binding?.btnDiscount?.text = "Start Exam Now"
                    activity?.let {
                        Glide.with(it).load(testDiscount.photo).placeholder(R.drawable.ic_loding)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(_binding?.ivDiscount!!)
                    }

                    val html: String? = testDiscount.info
                    _binding?.tvDiscount?.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            html,
                            Html.FROM_HTML_MODE_COMPACT
                        ) else Html.fromHtml(html)

                }
                // Status 0 for a logged-in user: the exam offer, with the info HTML shown in
                // tvDiscount.
                testDiscount.status == 0 -> {
                    _binding?.tvHeadingDiscount?.text = "Start Exam & Get Discount"
                    _binding?.tvInnerLabel?.gone()
                    _binding?.btnDiscount?.text = "Start Exam Now"
                    activity?.let {
                        Glide.with(it).load(testDiscount.photo).placeholder(R.drawable.ic_loding)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(_binding?.ivDiscount!!)
                    }

                    val html: String? = testDiscount.info
                    _binding?.tvDiscount?.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            html,
                            Html.FROM_HTML_MODE_COMPACT
                        ) else Html.fromHtml(html)
                }
                // Status 1 links to the course. tvDiscount is hidden, so the info text set into it
                // below is not shown.
                testDiscount.status == 1 -> {
                    _binding?.tvHeadingDiscount?.text = "My Course"
                    _binding?.tvDiscount?.gone()
                    _binding?.tvInnerLabel?.gone()
                    _binding?.btnDiscount?.text = "My Course"
                    activity?.let {
                        Glide.with(it).load(testDiscount.photo).placeholder(R.drawable.ic_loding)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(_binding?.ivDiscount!!)
                    }
                    val html: String? = testDiscount.info
                    _binding?.tvDiscount?.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            html,
                            Html.FROM_HTML_MODE_COMPACT
                        ) else Html.fromHtml(html)
                }
                else -> {
                    // Any other status, 2 included, offers a purchase, and the info HTML goes into
                    // tvInnerLabel instead of tvDiscount.
                    _binding?.tvHeadingDiscount?.text = " Purchase Now"

                    activity?.let {
                        Glide.with(it).load(testDiscount.photo).placeholder(R.drawable.ic_loding)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(_binding?.ivDiscount!!)
                    }

                    _binding?.tvDiscount?.gone()
                    _binding?.btnDiscount?.text = "Purchase Now"
                    val html: String? = testDiscount.info
                    _binding?.tvInnerLabel?.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            html,
                            Html.FROM_HTML_MODE_COMPACT
                        ) else Html.fromHtml(html)
                }
            }
    }

    /**
     * Unlike the other navigation methods, this replaces the container's content. It still adds a
     * back-stack entry, so back restores the dashboard.
     */
    fun gotoCourse() {
        val fragment = MyCourseFragment.newInstance()
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container, fragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    /**
     * Shows only the progress bar while the request is pending. A logged-out user is sent as user
     * id "0", along with the device's Android id.
     */
    fun getDashboardData() {

        _binding?.progressbar?.visible()
        _binding?.svMain?.gone()
        _binding?.tvError?.gone()
        val userid = Utils.getUserData()?.userid ?: "0"
        val callDashboard =
            WebServiceHelper.getInstance()
                .dashboard(Utils.getAndroidId(), userid)
        callDashboard.enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(
                call: Call<DashboardResponse>,
                response: Response<DashboardResponse>
            ) {
                // A reply that comes after the view is gone changes nothing.
                if (_binding == null) return

                if (response.isSuccessful) {

                    _binding?.progressbar?.gone()
                    _binding?.svMain?.visible()
                    _binding?.tvError?.gone()

                    // From here on, response is the reply's payload and shadows the Retrofit
                    // Response parameter.
                    val data = response.body()?.data
                    val response = data?.response

                    // filterNotNull drops null entries, so the adapter receives only real strings.
                    val mainBanner: List<String>? = response?.mainBanner?.filterNotNull()
                    mainBanner?.let { setupMainBanner(it) }

                    response?.appInfo?.let { setupVideoThumb(it) }

                    // Only the first list entry is used. It is stored before setupDiscount runs so
                    // that setupDiscount and the purchase click see the same entry.
                    response?.testDiscount?.let {
                        _testDiscount = it[0]
                        setupDiscount(it[0])
                    }
                    val aboutusSlider: List<String>? = response?.aboutusSlider?.filterNotNull()
                    aboutusSlider?.let {
                        setupSchoolVisitBanner(it)
                    }

                    // Missing about content renders as empty text instead of leaving the previous
                    // text.
                    val html: String = response?.aboutcontent?.aboutcontent ?: ""
                    _binding?.tvAboutUsNew?.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            html, Html.FROM_HTML_MODE_COMPACT
                        ) else Html.fromHtml(html)

                    // missionVision is read by position: entry 0 fills the mission image and entry
                    // 1 the vision image.
                    Glide.with(_context!!).load(response?.missionVision?.get(0)?.image)
                        .placeholder(R.drawable.ic_loding)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(_binding?.ivMission!!)

                    Glide.with(_context!!).load(response?.missionVision?.get(1)?.image)
                        .placeholder(R.drawable.ic_loding)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(_binding?.ivVision!!)

                    // The seminar is set up last, so its delayed popup starts counting only after
                    // the rest of the dashboard is filled.
                    response?.currentSeminar?.let { setupSeminar(it) }

                } else {
                    // A non-2xx reply swaps the spinner for the error text and keeps the content
                    // hidden.
                    _binding?.progressbar?.gone()
                    _binding?.svMain?.gone()
                    _binding?.tvError?.visible()

                }

            }

            // Network or parsing failures end in the same error state as an unsuccessful reply.
            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                t.stackTrace
                _binding?.progressbar?.gone()
                _binding?.svMain?.gone()
                _binding?.tvError?.visible()

            }
        })
    }


    override fun onDestroyView() {
        // Cleared before the base call, so callbacks arriving afterwards see a null binding.
        _binding = null
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning from login or from a pushed fragment reloads the
        // dashboard. When offline, the views keep whatever they showed before.
        if (Utils.isOnline(_context!!)) getDashboardData()

    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String) =
            DashboardFragment().apply {
                // The fragment gets an empty arguments bundle.
                arguments = Bundle().apply {

                }
            }
    }


    /**
     * Sends the user id ("0" when logged out), the Android id and the seminar id. The progress
     * dialog opened here is stopped on every outcome of the call.
     */
    private fun registrationSeminar(seminarId: String) {


        _context?.let { Utils.startProgressDialog(it) }

        val userid = Utils.getUserData()?.userid ?: "0"
        WebServiceHelper.getInstance()
            .registerSeminar(userid, Utils.getAndroidId(), seminarId).enqueue(object : Callback<RegistrationSeminarResponse> {
                override fun onResponse(
                    call: Call<RegistrationSeminarResponse>,
                    response: Response<RegistrationSeminarResponse>
                ) {

                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {
                        val registrationSeminar: List<RegisterSeminarResponseItem>? =
                            response.body()?.data?.response
                        // A status of 200 inside the payload means success and shows the first
                        // item's message. Any other status shows the payload's result text, and
                        // nothing is shown if that text is null.
                        if (response.body()?.data?.status == 200) {
                            registrationSeminar?.get(0)?.message?.let {
                                _binding?.btnRegisterSeminar?.snack(it)
                            }
                        } else {
                            response.body()?.data?.result?.let {
                                _binding?.btnRegisterSeminar?.snack(it)
                            }
                        }

                    } else {
                        // An HTTP-level failure gets a fixed message, anchored to the register
                        // button like the other snackbars.
                        _binding?.btnRegisterSeminar?.snack("Something went wrong!")
                    }

                }

                override fun onFailure(call: Call<RegistrationSeminarResponse>, t: Throwable) {

                    // Stops the dialog first so it never stays open after a failed call.
                    Utils.stopProgressDialog()
                    t.stackTrace
                    _binding?.btnRegisterSeminar?.snack("Something went wrong!")
                }
            })
    }

}

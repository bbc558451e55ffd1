/*
 * Runs the app's main screen: a toolbar with a navigation drawer whose items swap fragments into
 * one container, plus start-up checks. onCreate builds the drawer and its adapter, shows the
 * dashboard, asks for missing storage permissions and, when online, asks the server for the app
 * version. It then picks the drawer menu: a signed-out user gets a list without My Subscription
 * (id 10), while a signed-in user keeps the fuller list until checkSubscription's response
 * replaces it. Drawer clicks map item ids to goto methods, and back presses close the drawer, pop
 * the fragment back stack, or leave.
 */
package com.sytelin.scoremore.activites

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytelin.scoremore.R
import com.sytelin.scoremore.adapters.DrawerAdapter
import com.sytelin.scoremore.apimodels.AppVersionResponse
import com.sytelin.scoremore.apimodels.CheckSubscriptionResponse
import com.sytelin.scoremore.databinding.ActivityMainBinding
import com.sytelin.scoremore.fragments.AboutUsFragment
import com.sytelin.scoremore.fragments.ContactUsFragment
import com.sytelin.scoremore.fragments.DashboardFragment
import com.sytelin.scoremore.fragments.GalleryFragment
import com.sytelin.scoremore.fragments.MyCourseFragment
import com.sytelin.scoremore.fragments.OurCourseFragment
import com.sytelin.scoremore.fragments.OurStudentFragment
import com.sytelin.scoremore.fragments.ReferAndEarnFragment
import com.sytelin.scoremore.fragments.SchoolVisitFragment
import com.sytelin.scoremore.fragments.SeminarFragment
import com.sytelin.scoremore.models.DrawerItem
import com.sytelin.scoremore.utils.AlertDialogHelper
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.snack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {
    /**
     * Created in setupDrawer and synced again in onPostCreate; it is null until setupDrawer runs,
     * which is why every use goes through a safe call.
     */
    var drawerToggle: ActionBarDrawerToggle? = null
    private lateinit var binding: ActivityMainBinding
    /**
     * Storage permissions checked at start-up by hasPermissions; only those not yet granted are
     * requested.
     */
    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Assigned in setupDrawer, so every setData call, in onCreate and in the subscription
     * callback, relies on setupDrawer having run first or the lateinit access throws.
     */
    lateinit var drawerAdapter: DrawerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupDrawer and the fragment transactions touch any view.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before the setData call below, because it creates drawerAdapter.
        setupDrawer()
        gotoHomeFragment()
        // Asks the system for whichever storage permissions are still missing; the outcome arrives
        // later in onRequestPermissionsResult.
        hasPermissions(this, *permissions)
        // The version check runs only with a connection; offline, no update prompt can appear.
        if (Utils.isOnline(this)) {
            getAppVersion()
        }
        // Signed-in users wait on the server to decide whether My Subscription stays; signed-out
        // users get a list without it straight away.
        if (Utils.getUserData() != null) {
            checkSubscription()
        } else {
            // User data is null in this branch, so the last item resolves to the label "Login" and
            // the drawer_login icon.
            drawerAdapter.setData(
                listOf(
                    DrawerItem(
                        "Home",
                        0,
                        R.drawable.drawer_home,
                    ),
                    DrawerItem(
                        "About Us",
                        1,
                        R.drawable.drawer_about_us,
                    ),
                    DrawerItem(
                        "Our Course",
                        2,
                        R.drawable.drawer_mysubscription,

                        ),
                    DrawerItem(
                        "Our Gallery",
                        3,
                        R.drawable.drawer_home,

                        ),
                    DrawerItem(
                        "Our School Visit",
                        4,
                        R.drawable.drawer_ourschoolvisits,

                        ),
                    DrawerItem(
                        "Out Talent",
                        5,
                        R.drawable.drawer_ourtalents,

                        ),
                    DrawerItem(
                        "Live Seminar",
                        6,
                        R.drawable.drawer_liveseminars,

                        ),

                    DrawerItem(
                        "Contact Us",
                        8,
                        R.drawable.drawer_contactus,

                        ),
                    DrawerItem(
                        if (Utils.getUserData() == null) "Login" else "Logout",
                        9,
                        if (Utils.getUserData() == null) R.drawable.drawer_login else R.drawable.drawer_logout,

                        )
                ).toMutableList()
            )
        }
    }


    /**
     * Handles the answer to the request made in hasPermissions; inside, permissions is the
     * parameter holding the names that were sent, not the class field.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only results carrying PERMISSION_REQUEST_CODE are handled; any other code falls through
        // with no effect.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                val perms = HashMap<String, Int>()
                var denied = 0
                // grantResults and permissions share indices, so index i names the permission
                // whose result is grantResults[i]. Example: results [GRANTED, DENIED] give denied
                // = 1 and one map entry for the second name.
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        perms[permissions[i]] = grantResults[i]
                        denied = denied + 1
                    }
                }
                // One snackbar for any number of denials; an empty result array, as when the
                // request is interrupted, leaves denied at 0 and shows nothing.
                if (denied > 0) {
                    binding.drawerLayout.snack("Permission Denied")
                }
            }
        }
    }

    /**
     * Collects the given permissions that are not yet granted, requests only those, and returns
     * true only when nothing was missing.
     */
    private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        val listPermissionsNeeded = ArrayList<String>()

        for (p in permissions) {
            // context!! throws if null is passed; onCreate passes the activity itself.
            val result = ActivityCompat.checkSelfPermission(context!!, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }

        // Example: if READ is granted but WRITE is not, only WRITE is requested and false is
        // returned; with both granted, no system dialog appears and true is returned.
        return if (listPermissionsNeeded.isEmpty()) {
            true
        } else {

            // The request is asynchronous; its result comes back through
            // onRequestPermissionsResult, matched by PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
            false
        }
    }

    /**
     * Replaces the container's content with no back-stack entry; the "Dashboard" tag lets the
     * fragment be found later with findFragmentByTag.
     */
    fun gotoHomeFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DashboardFragment.newInstance(""), "Dashboard").commit()
    }

    /**
     * Like the other tagged drawer targets, swaps the content by replace without a back-stack
     * entry, so back does not return to the previous fragment.
     */
    private fun gotoSeminar() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SeminarFragment.newInstance(), "Seminar").commit()
    }

    private fun gotoAboutUs() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AboutUsFragment.newInstance(), "AboutUs").commit()
    }

    private fun gotoReferEarn() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ReferAndEarnFragment.newInstance(), "ReferAndEarn").commit()
    }

    private fun gotoContactUs() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ContactUsFragment.newInstance(), "ContactUs").commit()
    }

    /**
     * With isAddToBackStack true the fragment is layered over the current one and recorded, so
     * onBackPressed pops it and the earlier fragment shows again; with false it replaces the
     * content like the other targets. The drawer passes false.
     */
    private fun gotoOurStudentFragment(isAddToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isAddToBackStack) {
            transaction
                .add(R.id.container, OurStudentFragment.newInstance())
                .addToBackStack(null)
        } else {
            transaction.replace(R.id.container, OurStudentFragment.newInstance())
        }
        transaction.commit()
    }

    /**
     * Both description resources are app_name; ActionBarDrawerToggle uses them as the
     * accessibility texts for opening and closing the drawer.
     */
    private fun setupDrawerToggle(): ActionBarDrawerToggle {
        return ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar.toolbar,
            R.string.app_name,
            R.string.app_name
        )
    }

    /**
     * Syncing after onCreate's state restore makes the toolbar icon match whether the drawer is
     * open.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()

    }

    /**
     * This and the next three methods replace without a tag, so their fragments can be found only
     * by container id, as getCurrentFragment does.
     */
    fun gotoSchoolVisitFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SchoolVisitFragment.newInstance()).commit()
    }

    /**
     * Opens MyCourseFragment; the drawer reaches it through id 10, the My Subscription entry, not
     * through Our Course.
     */
    fun gotoCourse() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MyCourseFragment.newInstance()).commit()
    }

    /**
     * Reached from drawer id 2, the Our Course entry.
     */
    fun gotoOurCourse() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, OurCourseFragment.newInstance()).commit()
    }

    fun gotoGallery() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, GalleryFragment.newInstance()).commit()
    }


    /**
     * Wires the toolbar, toggle and drawer list, builds the initial menu and installs the click
     * handler that drives all fragment navigation.
     */
    private fun setupDrawer() {
        setSupportActionBar(binding.toolbar.toolbar)
        // Shows the home button that onOptionsItemSelected turns into a drawer open/close control.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        drawerToggle = setupDrawerToggle()
        drawerToggle?.setDrawerIndicatorEnabled(true)
        drawerToggle?.syncState()
        // Registering the toggle as a drawer listener lets it update its icon as the drawer
        // slides.
        drawerToggle?.let { binding.drawerLayout.addDrawerListener(it) }
        // The fullest menu, including My Subscription (id 10); it stays shown for a signed-in user
        // until checkSubscription answers, and stays for good if that call fails. Ids are not in
        // list order because the click handler matches on id, not position.
        var list = listOf(
            DrawerItem(
                "Home",
                0,
                R.drawable.drawer_home,
            ),
            DrawerItem(
                "About Us",
                1,
                R.drawable.drawer_about_us,
            ),
            DrawerItem(
                "Our Course",
                2,
                R.drawable.drawer_mysubscription,
            ),
            DrawerItem(
                "My Subscription",
                10,
                R.drawable.ic_mysubscription,
            ),
            DrawerItem(
                "Our Gallery",
                3,
                R.drawable.drawer_home,
            ),
            DrawerItem(
                "Our School Visit",
                4,
                R.drawable.drawer_ourschoolvisits,
            ),

            DrawerItem(
                "Out Talent",
                5,
                R.drawable.drawer_ourtalents,

                ),
            DrawerItem(
                "Live Seminar",
                6,
                R.drawable.drawer_liveseminars,

                ),
            DrawerItem(
                "Contact Us",
                8,
                R.drawable.drawer_contactus,
            ),
            DrawerItem(
                if (Utils.getUserData() == null) "Login" else "Logout",
                9,
                if (Utils.getUserData() == null) R.drawable.drawer_login else R.drawable.drawer_logout,
            )


        ).toMutableList()



        // With no user data both header fields get null text and show empty.
        binding.tvDrawerName.text = Utils.getUserData()?.userName
        binding.tvDrawerNumber.text = Utils.getUserData()?.userMobile

        drawerAdapter = DrawerAdapter(this, list)

        binding.rvDrawer.layoutManager = LinearLayoutManager(this)
        binding.rvDrawer.adapter = drawerAdapter
        // After any branch, including none for an unknown id, the drawer closes. Each fragment
        // branch skips the transaction when that fragment type is already in the container, so
        // tapping the current item again does not recreate it.
        drawerAdapter.onItemClick = { drawerItem ->
            when (drawerItem.id) {
                0 -> if (getCurrentFragment() !is DashboardFragment) gotoHomeFragment()
                1 -> if (getCurrentFragment() !is AboutUsFragment) gotoAboutUs()
                4 -> if (getCurrentFragment() !is SchoolVisitFragment) gotoSchoolVisitFragment()
                10 -> if (getCurrentFragment() !is MyCourseFragment) gotoCourse()
                2 -> if (getCurrentFragment() !is OurCourseFragment) gotoOurCourse()
                3 -> if (getCurrentFragment() !is GalleryFragment) gotoGallery()

                5 -> if (getCurrentFragment() !is OurStudentFragment) gotoOurStudentFragment(
                    false
                )
                7 -> if (getCurrentFragment() !is ReferAndEarnFragment) gotoReferEarn()
                8 -> if (getCurrentFragment() !is ContactUsFragment) gotoContactUs()

                6 -> if (getCurrentFragment() !is SeminarFragment) gotoSeminar()
                // The Login/Logout choice is made from user data at click time, not from the
                // item's label, so a label built earlier still leads to the matching action.
                9 -> if (Utils.getUserData() == null) startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    )
                ) else {
                    val alertDialogHelper = AlertDialogHelper(
                        this, "Warning", "Are you sure to Logout ?", true
                    )
                    // On yes, user data is cleared, LoginActivity opens, and finish removes this
                    // screen so pressing back from login does not return to the signed-in menu.
                    alertDialogHelper.positiveButton("yes") {
                        Utils.clearUserData()
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                    // Cancel only dismisses the dialog; nothing is cleared.
                    alertDialogHelper.negativeButton("Cancel") {}
                    alertDialogHelper.create().show()

                }

                else -> {
                }
            }
            binding.drawerLayout.closeDrawers()
        }
    }

    /**
     * Returns the fragment now in the container; the !! throws if it is empty, so callers rely on
     * onCreate's dashboard transaction having run first.
     */
    fun getCurrentFragment(): Fragment {
        return supportFragmentManager.findFragmentById(R.id.container)!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // android.R.id.home is the toolbar's home button; it opens or closes the start drawer, and
        // super is still called for every item.
        if (item.itemId == android.R.id.home) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            else
                binding.drawerLayout.openDrawer(GravityCompat.START)

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Check order: an open drawer closes first; otherwise one back-stack entry is popped if any
     * exist, and in this file only gotoOurStudentFragment with true adds one; otherwise default
     * back handling finishes the activity.
     */
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            super.onBackPressed()
    }

    /**
     * Shows a progress dialog, asks the server for the app version in the background, and hides
     * the dialog in both callbacks before acting on the result.
     */
    private fun getAppVersion() {
        Utils.startProgressDialog(this)
        // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on it,
        // so dialogs can be shown directly inside them.
        WebServiceHelper.getInstance().getAppVersion()
            .enqueue(object : Callback<AppVersionResponse?> {
                override fun onResponse(
                    call: Call<AppVersionResponse?>,
                    response: Response<AppVersionResponse?>,
                ) {
                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {

                        // A version of exactly 6 means no prompt; anything else, including a null
                        // body or missing field since null is not equal to 6, brings up the update
                        // dialog. A non-successful HTTP response shows nothing.
                        if (response.body()?.data?.response?.version == 6
                        ) {

                        } else {
                            val alertDialogHelper =
                                AlertDialogHelper(
                                    this@MainActivity, "Warning", "Please update your app", false
                                )
                            // The Update button opens the store listing for this app's package
                            // through a market: URI; no second button is added.
                            alertDialogHelper.positiveButton("Update") {
                                this@MainActivity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + this@MainActivity.packageName)
                                    )
                                )
                            }
                            alertDialogHelper.create().show()

                        }
                    }
                }

                // A network failure only hides the progress dialog; the user sees no prompt.
                override fun onFailure(call: Call<AppVersionResponse?>, t: Throwable) {
                    Utils.stopProgressDialog()
                    t.stackTrace
                }
            })
    }

    /**
     * Asks the server whether the signed-in user is subscribed and rebuilds the drawer from the
     * answer: id 10 stays only for a body status of 200.
     */
    private fun checkSubscription() {
        // Sends the device's Android id and the user id; the "0" fallback applies only if user
        // data is missing, and onCreate calls this only when it is present.
        WebServiceHelper.getInstance()
            .checkSubscription(
                Utils.getAndroidId(),
                if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0"
            )
            .enqueue(object : Callback<CheckSubscriptionResponse> {
                override fun onResponse(
                    call: Call<CheckSubscriptionResponse>,
                    response: Response<CheckSubscriptionResponse>,
                ) {
                    Utils.stopProgressDialog()
                    // Logs the HTTP status message under the "login" tag at error level, whatever
                    // the outcome.
                    Log.e("login", response.message())
                    // Three checks decide the menu: HTTP success, HTTP code exactly 200, and
                    // status 200 inside the body. Example: HTTP 200 with body status 404 gives the
                    // list without My Subscription, and HTTP 204 is successful but not 200, giving
                    // the same reduced list.
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            if (response.body()?.data?.status == 200) {
                                // Subscribed: the list keeps id 10, and since user data is present
                                // here, the last item reads "Logout".
                                drawerAdapter.setData(
                                    listOf(
                                        DrawerItem(
                                            "Home",
                                            0,
                                            R.drawable.drawer_home,
                                        ),
                                        DrawerItem(
                                            "About Us",
                                            1,
                                            R.drawable.drawer_about_us,
                                        ),
                                        DrawerItem(
                                            "Our Course",
                                            2,
                                            R.drawable.drawer_mysubscription,

                                            ),
                                        DrawerItem(
                                            "My Subscription",
                                            10,
                                            R.drawable.ic_mysubscription,
                                        ),
                                        DrawerItem(
                                            "Our Gallery",
                                            3,
                                            R.drawable.drawer_home,

                                            ),
                                        DrawerItem(
                                            "Our School Visit",
                                            4,
                                            R.drawable.drawer_ourschoolvisits,

                                            ),
                                        DrawerItem(
                                            "Out Talent",
                                            5,
                                            R.drawable.drawer_ourtalents,

                                            ),
                                        DrawerItem(
                                            "Live Seminar",
                                            6,
                                            R.drawable.drawer_liveseminars,

                                            ),
                                        DrawerItem(
                                            "Contact Us",
                                            8,
                                            R.drawable.drawer_contactus,

                                            ),
                                        DrawerItem(
                                            if (Utils.getUserData() == null) "Login" else "Logout",
                                            9,
                                            if (Utils.getUserData() == null) R.drawable.drawer_login else R.drawable.drawer_logout,

                                            )
                                    ).toMutableList()
                                )
                            } else {
                                // Body status other than 200, or absent: the same menu without My
                                // Subscription.
                                drawerAdapter.setData(
                                    listOf(
                                        DrawerItem(
                                            "Home",
                                            0,
                                            R.drawable.drawer_home,
                                        ),
                                        DrawerItem(
                                            "About Us",
                                            1,
                                            R.drawable.drawer_about_us,
                                        ),
                                        DrawerItem(
                                            "Our Course",
                                            2,
                                            R.drawable.drawer_mysubscription,

                                            ),
                                        DrawerItem(
                                            "Our Gallery",
                                            3,
                                            R.drawable.drawer_home,

                                            ),
                                        DrawerItem(
                                            "Our School Visit",
                                            4,
                                            R.drawable.drawer_ourschoolvisits,

                                            ),
                                        DrawerItem(
                                            "Out Talent",
                                            5,
                                            R.drawable.drawer_ourtalents,

                                            ),
                                        DrawerItem(
                                            "Live Seminar",
                                            6,
                                            R.drawable.drawer_liveseminars,

                                            ),

                                        DrawerItem(
                                            "Contact Us",
                                            8,
                                            R.drawable.drawer_contactus,

                                            ),
                                        DrawerItem(
                                            if (Utils.getUserData() == null) "Login" else "Logout",
                                            9,
                                            if (Utils.getUserData() == null) R.drawable.drawer_login else R.drawable.drawer_logout,

                                            )
                                    ).toMutableList()
                                )

                            }
                        } else {
                            // Successful response whose code is not 200: the reduced menu, as for
                            // a non-subscribed user.
                            drawerAdapter.setData(
                                listOf(
                                    DrawerItem(
                                        "Home",
                                        0,
                                        R.drawable.drawer_home,
                                    ),
                                    DrawerItem(
                                        "About Us",
                                        1,
                                        R.drawable.drawer_about_us,
                                    ),
                                    DrawerItem(
                                        "Our Course",
                                        2,
                                        R.drawable.drawer_mysubscription,

                                        ),
                                    DrawerItem(
                                        "Our Gallery",
                                        3,
                                        R.drawable.drawer_home,

                                        ),
                                    DrawerItem(
                                        "Our School Visit",
                                        4,
                                        R.drawable.drawer_ourschoolvisits,

                                        ),
                                    DrawerItem(
                                        "Out Talent",
                                        5,
                                        R.drawable.drawer_ourtalents,

                                        ),
                                    DrawerItem(
                                        "Live Seminar",
                                        6,
                                        R.drawable.drawer_liveseminars,

                                        ),

                                    DrawerItem(
                                        "Contact Us",
                                        8,
                                        R.drawable.drawer_contactus,

                                        ),
                                    DrawerItem(
                                        if (Utils.getUserData() == null) "Login" else "Logout",
                                        9,
                                        if (Utils.getUserData() == null) R.drawable.drawer_login else R.drawable.drawer_logout,

                                        )
                                ).toMutableList()
                            )

                        }
                    } else {
                        // HTTP error response: again the reduced menu without id 10.
                        drawerAdapter.setData(
                            listOf(
                                DrawerItem(
                                    "Home",
                                    0,
                                    R.drawable.drawer_home,
                                ),
                                DrawerItem(
                                    "About Us",
                                    1,
                                    R.drawable.drawer_about_us,
                                ),
                                DrawerItem(
                                    "Our Course",
                                    2,
                                    R.drawable.drawer_mysubscription,

                                    ),
                                DrawerItem(
                                    "Our Gallery",
                                    3,
                                    R.drawable.drawer_home,

                                    ),
                                DrawerItem(
                                    "Our School Visit",
                                    4,
                                    R.drawable.drawer_ourschoolvisits,

                                    ),
                                DrawerItem(
                                    "Out Talent",
                                    5,
                                    R.drawable.drawer_ourtalents,

                                    ),
                                DrawerItem(
                                    "Live Seminar",
                                    6,
                                    R.drawable.drawer_liveseminars,

                                    ),

                                DrawerItem(
                                    "Contact Us",
                                    8,
                                    R.drawable.drawer_contactus,

                                    ),
                                DrawerItem(
                                    if (Utils.getUserData() == null) "Login" else "Logout",
                                    9,
                                    if (Utils.getUserData() == null) R.drawable.drawer_login else R.drawable.drawer_logout,

                                    )
                            ).toMutableList()
                        )

                    }
                }

                // On failure the drawer is left untouched, so it keeps setupDrawer's list with My
                // Subscription.
                override fun onFailure(call: Call<CheckSubscriptionResponse>, t: Throwable) {

                    Log.e("login", t.toString())
                    t.printStackTrace()
                    Utils.stopProgressDialog()
                }
            })
    }

    companion object {
        /**
         * Ties the permission request in hasPermissions to its result in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_CODE = 200
    }
}

/*
 * Exercises MainActivity's dashboard, drawer, toolbar and back handling, logout, About Us, seminar
 * registration, discount button and error view against the test backend. start() sets up a fresh
 * activity; most tests then wait for dashboard text before acting, because backend replies arrive
 * through the looper. The drawer helpers open the drawer and settle before reading labels, and
 * click() settles after each click so that current() sees the new fragment. Tests that change
 * Front's replies or failure mode call Front.reset() to return to the default replies within the
 * same test.
 */
package com.sytelin.scoremore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.activites.YoutubeActivity
import com.sytelin.scoremore.adapters.MainBannerAdapter
import com.sytelin.scoremore.fragments.AboutUsFragment
import com.sytelin.scoremore.fragments.ContactUsFragment
import com.sytelin.scoremore.fragments.DashboardFragment
import com.sytelin.scoremore.fragments.DiscountConditionFragment
import com.sytelin.scoremore.fragments.GalleryFragment
import com.sytelin.scoremore.fragments.MyCourseFragment
import com.sytelin.scoremore.fragments.OurCourseFragment
import com.sytelin.scoremore.fragments.OurStudentFragment
import com.sytelin.scoremore.fragments.SchoolVisitFragment
import com.sytelin.scoremore.fragments.SeminarFragment
import com.sytelin.scoremore.utils.Utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

class MainActivityTest : AppTest() {

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Every text shown in the window, covering the current fragment and the drawer.
     */
    private fun shown(a: MainActivity) = texts(a.window.decorView)

    private fun dashboardLoaded(a: MainActivity) =
        idleUntil("dashboard content") { shown(a).any { it.contains("We coach school students") } }

    private fun drawer(a: MainActivity) = a.findViewById<DrawerLayout>(R.id.drawer_layout)

    /**
     * Opens the drawer and settles on each call, so the list has bound its rows before their
     * labels are read.
     */
    private fun drawerLabels(a: MainActivity): List<String> {
        drawer(a).openDrawer(GravityCompat.START)
        settle(a)
        return texts(a.findViewById<View>(R.id.rvDrawer), R.id.tvDrawerLabel)
    }

    private fun click(a: MainActivity, id: Int) = a.findViewById<View>(id).performClick().also { settle(a) }

    private fun current(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.container)

    private fun dialogButton(id: Int) = latestDialog()!!.findViewById<TextView>(id)

    private fun started(a: MainActivity) = shadowOf(a).nextStartedActivity

    @Test
    fun startOpensDashboardWithBackendContent() {
        // The launcher intent must resolve to MainActivity, and the activity is then started with
        // that very intent.
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val a = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(current(a) is DashboardFragment)
        dashboardLoaded(a)
        val shown = shown(a)
        assertTrue("Start Exam & Get Discount" in shown)
        assertTrue(shown.any { it.contains("Ten years of teaching") })
        assertTrue(shown.any { it.contains("Free live seminar") })
        val banners = a.findViewById<ViewPager>(R.id.viewpagerMainBanner).adapter as MainBannerAdapter
        // Three banners come from the default dashboard reply.
        assertEquals(3, banners.itemList?.size)
        idleUntil("version reply") { Utils.progressDialog?.isShowing == false }
        // With the default version reply, no update prompt appears.
        assertNull(dialogMessage())
        val labels = drawerLabels(a)
        // Logged out, the drawer shows Login, and neither Logout nor My Subscription.
        assertTrue("Login" in labels && "Logout" !in labels && "My Subscription" !in labels)
    }

    @Test
    fun otherAppVersionAsksToUpdate() {
        // A reply naming a different version makes the app ask for an update.
        Front.replies["getversion.php"] = """{"data":{"status":200,"result":"App version","response":{"version":7}}}"""
        val a = start()
        idleUntil("update prompt") { dialogMessage() == "Please update your app" }
        assertEquals("Update", dialogButton(R.id.dialogInfoPositiveButton).text)
        dialogButton(R.id.dialogInfoPositiveButton).performClick()
        // The Update button opens the store page for the app's own package.
        assertEquals("market://details?id=com.sytelin.scoremore", started(a).data.toString())
    }

    @Test
    fun loggedInDrawerIsSettledByRefusedLicenceCheck() {
        val user = loggedInUser()
        val a = start()
        var labels = drawerLabels(a)
        // Labels are reread on every poll and the last read is kept; polling ends once My
        // Subscription is gone, which happens after the refused licence check has been applied.
        idleUntil("drawer after licence check") { "My Subscription" !in drawerLabels(a).also { labels = it } }
        assertTrue("Logout" in labels && "Login" !in labels)
        assertEquals("Test User", a.findViewById<TextView>(R.id.tvDrawerName).text.toString())
        assertEquals(user.userMobile, a.findViewById<TextView>(R.id.tvDrawerNumber).text.toString())
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        val a = start()
        dashboardLoaded(a)
        val screens = listOf(
            "About Us" to AboutUsFragment::class, "Our Course" to OurCourseFragment::class,
            "Our Gallery" to GalleryFragment::class, "Our School Visit" to SchoolVisitFragment::class,
            "Out Talent" to OurStudentFragment::class, "Live Seminar" to SeminarFragment::class,
            "Contact Us" to ContactUsFragment::class, "Home" to DashboardFragment::class
        )
        // Each entry must replace the container fragment and close the drawer; Home comes last, so
        // the loop ends back on the dashboard.
        for ((label, screen) in screens) {
            clickDrawerEntry(a, label)
            assertTrue(label, screen.isInstance(current(a)))
            assertFalse(drawer(a).isDrawerOpen(GravityCompat.START))
        }
        // Login is not a fragment entry; it starts LoginActivity instead.
        clickDrawerEntry(a, "Login")
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)
    }

    @Test
    fun toolbarTogglesDrawerAndBackClosesItBeforePopping() {
        val a = start()
        dashboardLoaded(a)
        // The toolbar home item toggles the drawer: the first click opens it and the second closes
        // it.
        shadowOf(a).clickMenuItem(android.R.id.home).also { settle(a) }
        assertTrue(drawer(a).isDrawerOpen(GravityCompat.START))
        shadowOf(a).clickMenuItem(android.R.id.home).also { settle(a) }
        assertFalse(drawer(a).isDrawerOpen(GravityCompat.START))

        click(a, R.id.ivSeminar)
        assertTrue(current(a) is SeminarFragment)
        drawer(a).openDrawer(GravityCompat.START).also { settle(a) }
        // Back first closes the open drawer without popping the fragment; the next back returns
        // from seminar to dashboard, and a third finishes the activity.
        a.onBackPressed().also { settle(a) }
        assertFalse(drawer(a).isDrawerOpen(GravityCompat.START))
        assertTrue(current(a) is SeminarFragment)
        a.onBackPressed().also { settle(a) }
        assertTrue(current(a) is DashboardFragment)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun logoutAsksThenClearsUserAndOpensLogin() {
        val user = loggedInUser()
        val a = start()
        idleUntil("licence reply") { "My Subscription" !in drawerLabels(a) }
        clickDrawerEntry(a, "Logout")
        assertEquals("Are you sure to Logout ?", dialogMessage())
        // The negative button keeps the stored user and the activity.
        dialogButton(R.id.dialogInfoNegativeButton).performClick()
        assertEquals(user.userid, Utils.getUserData()?.userid)
        assertFalse(a.isFinishing)

        clickDrawerEntry(a, "Logout")
        dialogButton(R.id.dialogInfoPositiveButton).performClick()
        assertNull(Utils.getUserData())
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun aboutUsShowsTextSavedByDashboard() {
        // A dashboard reply with app_info but no about texts, so About Us must show one empty
        // text.
        Front.replies["dashboard_new.php"] = """{"data":{"status":200,"response":{"app_info":{"video":""}}}}"""
        val bare = start()
        idleUntil("dashboard without about texts") { bare.findViewById<View>(R.id.svMain).isShown }
        clickDrawerEntry(bare, "About Us")
        assertEquals(listOf(""), texts(current(bare)!!.requireView(), R.id.tvAboutUs))
        // Resetting restores the default replies, so a second activity loads the full about text
        // into About Us.
        Front.reset()
        val a = start()
        dashboardLoaded(a)
        clickDrawerEntry(a, "About Us")
        assertTrue(texts(current(a)!!.requireView()).any { it.contains("We coach school students for board") })
    }

    @Test
    fun dashboardButtonsAndSchoolVisitSlider() {
        val a = start()
        dashboardLoaded(a)
        // Logged out, Purchase asks the user to log in first, and the dialog's positive button
        // starts LoginActivity.
        click(a, R.id.btnPurchase)
        assertEquals("Please login or register first", dialogMessage())
        dialogButton(R.id.dialogInfoPositiveButton).performClick()
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)

        click(a, R.id.btnLogin)
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)

        click(a, R.id.ivVideoThumb)
        val video: Intent = started(a)
        assertEquals(YoutubeActivity::class.java.name, video.component!!.className)
        assertEquals("https://www.youtube.com/watch?v=AbCdEfGh123", video.getStringExtra("url"))

        // The first page of the school-visit slider opens the school-visit list with two schools,
        // and back returns to the dashboard.
        a.findViewById<ViewPager>(R.id.viewpagerSchoolVisit).getChildAt(0).findViewById<View>(R.id.layoutMain).performClick()
        idleUntil("school visits") { current(a) is SchoolVisitFragment && texts(current(a)!!.requireView(), R.id.tvSchoolName).size == 2 }
        a.onBackPressed().also { settle(a) }
        assertTrue(current(a) is DashboardFragment)
    }

    @Test
    fun seminarPopupAndRegistrationKeptByBackend() {
        val user = loggedInUser()
        val a = start()
        dashboardLoaded(a)
        // The seminar popup, found by its btnClose view, is not showing when the dashboard has
        // just loaded; after two seconds of looper time it is.
        assertNull(latestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnClose))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotNull(latestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnClose))
        latestDialog()!!.dismiss()

        click(a, R.id.btnRegisterSeminar)
        idleUntilSnackbar(a, "You are registered for the seminar.")
        // The backend keeps one registration for this user, with seminar id "2" and the device id.
        val kept = Front.backend.seminarRegistrations.single { it.userid == user.userid }
        assertEquals("2" to DEVICE_ID, kept.seminarid to kept.hardwareid)
    }

    @Test
    fun seminarRegistrationRefusedOrFailing() {
        val a = start()
        dashboardLoaded(a)
        // Three failures in turn: an HTTP 500, a 400 reply whose result text is shown, then a
        // dropped request; snackbars are cleared before the later clicks so each wait sees its own
        // message.
        Front.failWith = 500
        click(a, R.id.btnRegisterSeminar)
        idleUntilSnackbar(a, "Something went wrong!")
        Front.reset()
        Front.replies["live_seminar_registration.php"] = """{"data":{"status":400,"result":"The seminar is full."}}"""
        freshSnackbars()
        click(a, R.id.btnRegisterSeminar)
        idleUntilSnackbar(a, "The seminar is full.")
        Front.failWith = Front.DROP
        freshSnackbars()
        click(a, R.id.btnRegisterSeminar)
        idleUntilSnackbar(a, "Something went wrong!")
    }

    @Test
    fun discountButtonOpensExamOrMyCourseByStatus() {
        val a = start()
        dashboardLoaded(a)
        // With no purchase, the discount button opens the exam conditions.
        assertEquals("Start Exam Now", a.findViewById<TextView>(R.id.btnDiscount).text.toString())
        click(a, R.id.btnDiscount)
        assertTrue(current(a) is DiscountConditionFragment)

        // After a purchase, a new activity labels the button My Course, and it opens
        // MyCourseFragment.
        purchase(loggedInUser())
        val b = start()
        idleUntil("status 1") { b.findViewById<TextView>(R.id.btnDiscount).text == "My Course" }
        click(b, R.id.btnDiscount)
        assertTrue(current(b) is MyCourseFragment)
    }

    @Test
    fun dashboardErrorViewOnHttpErrorAndUnreachableBackend() {
        Front.failWith = 500
        // The controller is kept so that pause().resume() can load the dashboard again.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        idleUntil("error view on HTTP error") { a.findViewById<View>(R.id.tvError).isShown }
        assertFalse(a.findViewById<View>(R.id.svMain).isShown)

        Front.failWith = Front.DROP
        // After resume the error view is hidden while the new request runs, and it shows again
        // when the dropped request fails.
        controller.pause().resume()
        assertFalse(a.findViewById<View>(R.id.tvError).isShown)
        idleUntil("error view when unreachable") { a.findViewById<View>(R.id.tvError).isShown }
        assertFalse(a.findViewById<View>(R.id.svMain).isShown)
    }
}

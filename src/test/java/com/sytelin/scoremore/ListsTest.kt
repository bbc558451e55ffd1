/*
 * Drives MainActivity under Robolectric to check that the gallery, school-visit, students and
 * seminar lists and the Contact Us screen show what the test backend replies and start the
 * expected intents. Each test first waits in main() for the dashboard text and the version check.
 * Then open() clicks a drawer entry and waits until that screen's own progress dialog has come and
 * gone, and rows() or listed() read the RecyclerView's bound rows. Tests that change Front's
 * replies or failure mode do so before the request they are meant to affect.
 */
package com.sytelin.scoremore

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.activites.YoutubeActivity
import com.sytelin.scoremore.utils.Utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ListsTest : AppTest() {

    /** MainActivity once the dashboard and the version check have their replies. */
    private fun main(): MainActivity {
        // setup() takes the activity through its start-up lifecycle, so requests are already sent;
        // the progress dialog current at that moment is kept for the wait below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val versionCheck = Utils.progressDialog
        idleUntil("dashboard") {
            // If no dialog existed, versionCheck?.isShowing == false is null == false, which is
            // false, so the wait needs a dialog to have been shown and then hidden.
            main.findViewById<TextView>(R.id.tvAboutUs).text.startsWith("We coach") && versionCheck?.isShowing == false
        }
        return main
    }

    /** Opens a drawer entry and waits for the screen's own request to end. */
    private fun open(main: MainActivity, label: String) {
        // The dialog from before the click is remembered, so the wait ends only when a new dialog
        // has replaced it and is hidden; checking isShowing alone would pass at once on the
        // dashboard's finished dialog.
        val before = Utils.progressDialog
        clickDrawerEntry(main, label)
        idleUntil("$label reply") { Utils.progressDialog.let { it !== before && it?.isShowing == false } }
    }

    /**
     * Maps every adapter position to its row view; with no adapter the range is empty and no rows
     * come back, while a position without a laid-out holder makes the !! throw.
     */
    private fun rows(main: MainActivity, list: Int) = main.findViewById<RecyclerView>(list).let { rv ->
        (0 until (rv.adapter?.itemCount ?: 0)).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Starts a fresh MainActivity, so each listed call waits for the dashboard again, then trims
     * every matching text so stray spaces in replies do not change the result.
     */
    private fun listed(label: String, list: Int, text: Int): List<String> {
        val main = main()
        open(main, label)
        return rows(main, list).flatMap { texts(it, text) }.map { it.trim() }
    }

    @Test
    fun galleryShowsVideosThenImages() {
        val main = main()
        open(main, "Our Gallery")
        val rows = rows(main, R.id.rvGallery)
        // Five rows: the two videos first, then three images, matching the order of the expected
        // URL list.
        assertEquals(5, rows.size)
        val urls = rows.map { row ->
            row.performClick()
            // takeIf drops implicit intents, so a row that starts nothing or starts only an
            // implicit intent maps to null, and only the in-app player intent yields a URL.
            shadowOf(main).nextStartedActivity?.takeIf { it.component != null }?.getStringExtra("url")
        }
        assertEquals(listOf("https://www.youtube.com/watch?v=GalleryVid1", "https://www.youtube.com/watch?v=GalleryVid2", null, null, null), urls)
        // Setting up YoutubeActivity with the first URL checks that the player screen starts
        // without throwing.
        Robolectric.buildActivity(YoutubeActivity::class.java,
            Intent(main, YoutubeActivity::class.java).putExtra("url", urls[0])).setup()
    }

    @Test
    fun schoolVisitsListed() = assertEquals(listOf("Green Valley School", "Sunrise High School"),
        listed("Our School Visit", R.id.rvSchoolVisit, R.id.tvSchoolName))

    /**
     * The students screen is read through the school-visit list and name ids, so the same ids as
     * the previous test are used.
     */
    @Test
    fun ourStudentsListed() = assertEquals(listOf("Asha Patel - 96% in class 10 boards", "Rohan Mehta - 94% in class 12 science"),
        listed("Out Talent", R.id.rvSchoolVisit, R.id.tvSchoolName))

    @Test
    fun liveSeminarsListed() = assertEquals(listOf("Career guidance after class 10.", "How to plan your board exam revision."),
        listed("Live Seminar", R.id.rvSeminar, R.id.tvInfo))

    @Test
    fun contactUsOpensEachLink() {
        val main = main()
        open(main, "Contact Us")
        assertEquals("info@example.com", main.findViewById<TextView>(R.id.tvEmail).text)
        // nextStartedActivity removes the intent it returns, so each call sees only the intent
        // started by its own click.
        fun opened(id: Int): Intent = main.findViewById<View>(id).performClick().let { shadowOf(main).nextStartedActivity }
        listOf(R.id.tvFacebook to "https://www.facebook.com/example.institute",
            R.id.tvInstagram to "https://www.instagram.com/example.institute",
            R.id.tvYoutube to "https://www.youtube.com/channel/UC0000000000000000000000",
            R.id.tvWhatsApp to "https://api.whatsapp.com/send?phone=+919800000000&text=Hello").forEach { (id, link) ->
            val intent = opened(id)
            assertEquals(listOf(Intent.ACTION_VIEW, link), listOf(intent.action, intent.dataString))
        }
        val chooser = opened(R.id.tvEmail)
        // The email view starts a chooser; the inner SENDTO intent comes from EXTRA_INTENT, and
        // its mailto address is rebuilt from scheme and schemeSpecificPart.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, "mailto:info@example.com"),
            listOf(chooser.action, email.action, email.data?.let { "${it.scheme}:${it.schemeSpecificPart}" }))
    }

    @Test
    fun contactUsWithoutSomeLinksOpensNothingForThem() {
        // A reply carrying only the email leaves every social link absent.
        Front.replies["contactuslink.php"] = """{"data":{"status":200,"response":{"email":"info@example.com"}}}"""
        val main = main()
        open(main, "Contact Us")
        assertEquals("info@example.com", main.findViewById<TextView>(R.id.tvEmail).text)
        // With checkActivities(true), starting an intent that no activity resolves throws instead
        // of being recorded; clearing earlier starts means any intent seen next came from the
        // Facebook click.
        shadowOf(main.application).checkActivities(true)
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.tvFacebook).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun listsStayEmptyWhenBackendUnreachable() {
        val main = main()
        // Set after main(), so the dashboard still loads; every list request after this is
        // dropped, and each list must keep a null adapter.
        Front.failWith = Front.DROP
        listOf("Our Gallery" to R.id.rvGallery, "Our School Visit" to R.id.rvSchoolVisit,
            "Out Talent" to R.id.rvSchoolVisit, "Live Seminar" to R.id.rvSeminar).forEach { (label, list) ->
            open(main, label)
            assertNull(label, main.findViewById<RecyclerView>(list).adapter)
        }
    }
}

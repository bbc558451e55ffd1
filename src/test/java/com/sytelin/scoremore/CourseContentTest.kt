/*
 * Drives the course screens against the backend that AppTest sets up: the My Course chapter list,
 * a chapter's video, homework and exam buttons, the player's full-screen round trip, and the video
 * exam. Each test registers a user with loggedInUser and, where chapters must open, completes an
 * order with purchase. It then builds the activities with Robolectric and waits with idleUntil,
 * because replies come in on other threads. Started activities are read back from the shadow
 * rather than run, except where a test builds the next activity from the captured intent.
 */
package com.sytelin.scoremore

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.sytelin.scoremore.activites.ChapterActivity
import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.activites.VideoExamActivity
import com.sytelin.scoremore.activites.VimeoActivity
import com.sytelin.scoremore.apimodels.ChapterListItem
import com.sytelin.scoremore.apimodels.ExamItem
import com.sytelin.scoremore.utils.Utils

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File

class CourseContentTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opens ChapterActivity as a list row would, with a ChapterListItem under the Chapter extra
     * that sets only name and id. setup() takes the activity through create, start, resume and
     * visible before returning.
     */
    private fun chapter(id: String): ChapterActivity = Robolectric.buildActivity(ChapterActivity::class.java,
        Intent(app, ChapterActivity::class.java).putExtra("Chapter", ChapterListItem(name = "Chapter $id", id = id))).setup().get()

    /**
     * Gives each view's isShown in the order of the ids, so one list of booleans can be compared
     * at once. isShown is false when the view or any parent is not visible.
     */
    private fun shown(a: Activity, vararg ids: Int) = ids.map { a.findViewById<View>(it).isShown }

    /**
     * Some starts happen only after a reply, so this clicks and then polls. The poll uses peek,
     * which leaves the recorded start in place, and nextStartedActivity then takes it off the
     * queue.
     */
    private fun started(a: Activity, click: View): Intent {
        click.performClick()
        idleUntil("activity started") { shadowOf(a).peekNextStartedActivity()?.component != null }
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun myCourseListsChaptersAndOpensOne() {
        // purchase needs the user's id, so loggedInUser runs first. With the completed order, the
        // dashboard button is expected to read My Course.
        purchase(loggedInUser())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = main.findViewById<TextView>(R.id.btnDiscount)
        idleUntil("My Course button") { button.isShown && button.text == "My Course" }
        button.performClick()
        // rvMyCourse may not exist until the course view is in place, hence the safe calls. The
        // wait ends when its adapter holds the three chapters.
        idleUntil("chapters") { main.findViewById<RecyclerView>(R.id.rvMyCourse)?.adapter?.itemCount == 3 }
        val list = main.findViewById<RecyclerView>(R.id.rvMyCourse)
        assertEquals(listOf("Real Numbers", "Polynomials", "Linear Equations"), texts(list, R.id.tvVideoName))
        // Position 1 is the second row, so the intent it starts must carry the chapter with id 2.
        val intent = started(main, list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(ChapterActivity::class.java.name, intent.component?.className)
        assertEquals("2", intent.getParcelableExtra<ChapterListItem>("Chapter")?.id)
    }

    @Test
    fun chapterOpensVideoHomeworkAndExam() {
        val user = loggedInUser().also { purchase(it) }
        val a = chapter("1")
        // The controls appear only after the chapter reply, so the test waits on btnExam before
        // checking all four.
        idleUntil("chapter controls") { a.findViewById<View>(R.id.btnExam).isShown }
        assertEquals(listOf(true, true, true, true), shown(a, R.id.ivThumb, R.id.btnDownloadHomeWork, R.id.btnUploadHomeWork, R.id.btnExam))

        val video = started(a, a.findViewById(R.id.ivThumb))
        assertEquals(VimeoActivity::class.java.name, video.component?.className)
        assertEquals("https://vimeo.com/100000001", video.getStringExtra("VideoLink"))

        // Any exception on the app's download polling thread goes to the default handler. It is
        // collected here so that the assertion below reports it.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        a.findViewById<View>(R.id.btnDownloadHomeWork).performClick()
        val manager = app.getSystemService(DownloadManager::class.java)
        val downloads = shadowOf(manager)
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        request.status = DownloadManager.STATUS_SUCCESSFUL // ends the app's polling thread
        // The homework file lies on the backend's host outside /admin/, so the expected URI is
        // built from the part of baseUrl before it.
        assertEquals(Front.backend.baseUrl.substringBefore("/admin/") + "/homework/chapter1.txt", request.uri.toString())
        // A second download is started and then removed before it finishes; its polling must also
        // end without throwing.
        a.findViewById<View>(R.id.btnDownloadHomeWork).performClick()
        manager.remove(1) // cancelled from the notification
        // The polling runs in classes nested in ChapterActivity, whose names begin with
        // ChapterActivity$. The wait ends when no live thread has such a frame.
        idleUntil("polling ended") {
            Thread.getAllStackTraces().values.none { trace -> trace.any { it.className.startsWith(ChapterActivity::class.java.name + "\$") } }
        }
        // The handler is put back before the assertion, so a failure here does not leave later
        // tests with the collecting one.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)

        a.findViewById<View>(R.id.btnUploadHomeWork).performClick()
        // The file picker is started for a result. The test answers it directly instead of running
        // the picker.
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, picker.intent.component?.className)
        assertEquals(9999, picker.requestCode)
        // A small temporary file whose bytes are later compared with what the backend stored.
        val file = File.createTempFile("homework", ".pdf").apply { writeBytes(byteArrayOf(37, 80, 68, 70, 0, -1)); deleteOnExit() }
        // The chosen paths come back under filePaths, and receiving them is what starts the
        // upload.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("filePaths", arrayListOf(file.path)))
        idleUntilSnackbar(a, "Homework uploaded successfully")
        val upload = Front.backend.uploads.last()
        // The backend records who uploaded for which chapter, and the stored bytes must equal the
        // file's.
        assertEquals(listOf(user.userid, "1"), listOf(upload.userid, upload.chapterid))
        assertArrayEquals(file.readBytes(), upload.bytes)

        val exam = started(a, a.findViewById(R.id.btnExam))
        assertEquals(VideoExamActivity::class.java.name, exam.component?.className)
        // The exam intent carries chapter 1's two questions, ids 11 and 12, and the chapter id as
        // a string.
        assertEquals(listOf("11", "12"), exam.getParcelableArrayListExtra<ExamItem>("VideoExam")?.map { it.id })
        assertEquals("1", exam.getStringExtra("ChapterId"))
    }

    @Test
    fun chapterInfoDecidesWhichControlsShow() {
        purchase(loggedInUser())
        // Chapter 3 is expected to have no homework: the video and exam show, and both homework
        // buttons stay hidden.
        val noHomework = chapter("3")
        idleUntil("chapter controls") { noHomework.findViewById<View>(R.id.btnExam).isShown }
        assertEquals(listOf(true, false, false, true),
            shown(noHomework, R.id.ivThumb, R.id.btnDownloadHomeWork, R.id.btnUploadHomeWork, R.id.btnExam))

        // A new user without a purchase replaces the stored login. The same chapter 1 then answers
        // with a snackbar and shows no controls.
        loggedInUser()
        val unpaid = chapter("1")
        idleUntilSnackbar(unpaid, "Please purchase the course to open its chapters.")
        assertEquals(listOf(false, false, false, false),
            shown(unpaid, R.id.ivThumb, R.id.btnDownloadHomeWork, R.id.btnUploadHomeWork, R.id.btnExam))
    }

    @Test
    fun unpaidUserGetsNoChapters() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The progress dialog showing at start is kept. A later request's dialog is told apart
        // from it by identity.
        val versionCheck = Utils.progressDialog
        idleUntil("dashboard and version check") {
            main.findViewById<TextView>(R.id.tvAboutUs).text.startsWith("We coach") && versionCheck?.isShowing == false
        }
        loggedInUser()
        // Logging in only after the dashboard has loaded, then calling gotoCourse, asks for
        // chapters as an unpaid user.
        main.gotoCourse()
        // A new progress dialog that has closed marks the end of the chapter request. The reply
        // yields no list, so the RecyclerView never gets an adapter.
        idleUntil("chapter list reply") { Utils.progressDialog.let { it !== versionCheck && it?.isShowing == false } }
        assertNull(main.findViewById<RecyclerView>(R.id.rvMyCourse).adapter)
    }

    @Test
    fun vimeoPlayerPlaysLinkAndResumesFromFullScreen() {
        val link = "https://vimeo.com/100000002"
        val a = Robolectric.buildActivity(VimeoActivity::class.java,
            Intent(app, VimeoActivity::class.java).putExtra("VideoLink", link)).setup().get()
        val player = a.findViewById<VimeoPlayerView>(R.id.vimeoPlayerView)
        // The player is expected to take the link from the VideoLink extra and start playing at
        // once.
        assertEquals(link, player.videoLink)
        assertEquals(PlayerState.PLAYING, player.playerState)

        (0 until player.childCount).map(player::getChildAt).filterIsInstance<Button>().single().performClick()
        // The single Button among the player's direct children opens full screen, started for a
        // result with VimeoPlayerActivity.
        val fullScreen = shadowOf(a).nextStartedActivityForResult
        assertEquals(VimeoPlayerActivity::class.java.name, fullScreen.intent.component?.className)
        // The result gives the position in seconds and the state by name. The player must resume
        // at 12.5 s, paused, and the activity must not finish.
        shadowOf(a).receiveResult(fullScreen.intent, Activity.RESULT_OK, Intent()
            .putExtra("RESULT_STATE_VIDEO_PLAY_AT", 12.5f).putExtra("RESULT_STATE_PLAYER_STATE", "PAUSED"))
        assertEquals(12.5f, player.currentTimeSeconds)
        assertEquals(PlayerState.PAUSED, player.playerState)
        assertFalse(a.isFinishing)
    }

    @Test
    fun videoExamStepsThroughQuestionsAndSubmits() {
        val user = loggedInUser().also { purchase(it) }
        val chapter = chapter("1")
        idleUntil("exam button") { chapter.findViewById<View>(R.id.btnExam).isShown }
        val intent = started(chapter, chapter.findViewById(R.id.btnExam))
        // Built from the intent the chapter screen started, so the exam gets the question list
        // from the chapter reply.
        val a = Robolectric.buildActivity(VideoExamActivity::class.java, intent).setup().get()
        fun screen() = listOf(R.id.tvQuestionCount, R.id.tvQuestion).map { a.findViewById<TextView>(it).text.toString() }
        val next = a.findViewById<TextView>(R.id.btnNext)

        assertEquals(listOf("Question No: 1", "Which of these is irrational?"), screen())
        assertEquals("sqrt(2)", a.findViewById<TextView>(R.id.rbQuestionThree).text)
        // Option three on question 1, sqrt(2), is later sent as answer 3.
        a.findViewById<View>(R.id.rbQuestionThree).performClick()
        next.performClick()
        assertEquals(listOf("Question No: 2", "HCF of 12 and 18?"), screen())
        a.findViewById<View>(R.id.btnPrevious).performClick()
        assertEquals(listOf("Question No: 1", "Which of these is irrational?"), screen())
        next.performClick()
        a.findViewById<View>(R.id.rbQuestionTwo).performClick()
        // On the last question Next does not move on; it turns the button into Submit, and the
        // next click there submits.
        next.performClick()
        assertEquals("Submit", next.text)
        // Previous from the last question goes back to question 1 and sets the button to Next
        // again. Two clicks then reach Submit on question 2.
        a.findViewById<View>(R.id.btnPrevious).performClick()
        assertEquals("Next", next.text)
        repeat(2) { next.performClick() }
        assertEquals("Submit", next.text)
        // Choosing option one on question 2 replaces the earlier option two, and the screen stays
        // on question 2.
        a.findViewById<View>(R.id.rbQuestionOne).performClick()
        assertEquals(listOf("Question No: 2", "HCF of 12 and 18?"), screen())

        // Back asks for confirmation. The negative button only closes the dialog, so the exam
        // stays open.
        a.onBackPressed()
        assertEquals("Are you sure to exit from exam?", dialogMessage())
        latestDialog()!!.findViewById<View>(R.id.dialogInfoNegativeButton).performClick()
        assertFalse(a.isFinishing)

        next.performClick()
        idleUntil("exam submitted") { a.isFinishing }
        val sent = Front.backend.exams.last { it.userid == user.userid }
        // The backend stores the chapter id, the question ids in order, and one chosen option per
        // question: 3 for question 1, and 1, the last choice, for question 2.
        assertEquals(listOf("1", "11", "12", "3", "1"), listOf(sent.chapterid) + sent.questionlist + sent.answerlist)
        assertEquals(2, sent.score)
    }
}

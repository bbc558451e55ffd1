/*
 * Walks a logged-in user who has not purchased through the discount exam: the conditions fragment,
 * timed questions, a failed and a retried submit, the result screen and the dashboard afterwards.
 * It also checks that a failed question request shows an error and that a left exam stops
 * advancing. Each screen is built by Robolectric from the intent the previous one started, and
 * replies are awaited with idleUntil.
 */
package com.sytelin.scoremore

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sytelin.scoremore.activites.ExamActivity
import com.sytelin.scoremore.activites.ExamSubmitActivity
import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.fragments.DiscountConditionFragment
import com.sytelin.scoremore.utils.Utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import java.time.Duration

class ExamTest : AppTest() {

    @Test
    fun discountExamFromDashboardToThankYou() {
        val user = loggedInUser()
        // The controller is kept so that the dashboard can be paused and resumed at the end to
        // show its new buttons.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val discount = main.findViewById<TextView>(R.id.btnDiscount)
        idleUntil("Start Exam Now") { discount.isShown && discount.text == "Start Exam Now" }
        discount.performClick()
        // The conditions view may not exist until the fragment is attached, hence the safe calls.
        idleUntil("conditions") { main.findViewById<TextView?>(R.id.tvDiscountCondition)?.text?.startsWith("The exam has 4 questions") == true }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is DiscountConditionFragment)
        assertTrue(main.findViewById<View>(R.id.btnProceed).isShown)
        main.findViewById<View>(R.id.btnProceed).performClick()
        val examIntent = shadowOf(main).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, examIntent.component?.className)

        val exam = Robolectric.buildActivity(ExamActivity::class.java, examIntent).setup().get()
        val count = exam.findViewById<TextView>(R.id.tvQuestionCount)
        idleUntil("first question") { count.text == "Question No: 1" }
        assertEquals("7 x 8 = ?", exam.findViewById<TextView>(R.id.tvQuestion).text)
        // Thirty seconds of looper time pass with no answer, and the exam moves on to question 2
        // by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("Question No: 2", count.text)
        // Option three on question 2. Two clicks reach question 4, where one more click turns the
        // button into Submit instead of moving on.
        exam.findViewById<View>(R.id.rbQuestionThree).performClick()
        val next = exam.findViewById<TextView>(R.id.btnNext)
        next.performClick()
        next.performClick()
        assertEquals("Question No: 4", count.text)
        next.performClick()
        assertEquals("Submit", next.text)
        // Going back two questions returns to question 2 with its earlier choice still checked.
        repeat(2) { exam.findViewById<View>(R.id.btnPrevious).performClick() }
        assertEquals(listOf("Question No: 2", "Next"), listOf(count.text, next.text))
        assertTrue(exam.findViewById<RadioButton>(R.id.rbQuestionThree).isChecked)
        repeat(3) { next.performClick() }
        assertEquals("Submit", next.text)
        exam.findViewById<View>(R.id.rbQuestionFour).performClick()
        // A dropped connection on submit must show the error snackbar and leave the exam open for
        // a retry.
        freshSnackbars()
        Front.failWith = Front.DROP
        next.performClick()
        idleUntilSnackbar(exam, "Something went wrong!")
        // With the front forwarding again, the same click submits.
        Front.reset()
        next.performClick()
        idleUntil("result screen") { exam.isFinishing }
        val sent = Front.backend.exams.last { it.userid == user.userid }
        // Unanswered questions go as 0, so the list holds option 3 for question 2 and option 4 for
        // question 4.
        assertEquals(listOf("0", "3", "0", "4"), sent.answerlist)
        val message = "Thank you for taking the exam. Your score is 2 out of 4."
        val resultIntent = shadowOf(exam).nextStartedActivity
        assertEquals(ExamSubmitActivity::class.java.name, resultIntent.component?.className)
        assertEquals(message, resultIntent.getStringExtra("Message"))
        // More time and any request still in flight must not submit a second time or start the
        // result screen again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idleUntil("no request in flight") { Utils.progressDialog?.isShowing == false }
        assertEquals(1, Front.backend.exams.count { it.userid == user.userid })
        assertNotEquals(ExamSubmitActivity::class.java.name, shadowOf(exam).nextStartedActivity?.component?.className)

        freshSnackbars()
        Front.failWith = Front.DROP
        // A fresh exam screen whose question request is dropped shows the same snackbar.
        val offline = Robolectric.buildActivity(ExamActivity::class.java, examIntent).setup().get()
        idleUntilSnackbar(offline, "Something went wrong!")
        Front.reset()
        // This exam is left through the back dialog's positive button and destroyed. Its timer
        // must not advance, so after thirty more seconds the count still reads question 1.
        val left = Robolectric.buildActivity(ExamActivity::class.java, examIntent).setup()
        val leftCount = left.get().findViewById<TextView>(R.id.tvQuestionCount)
        idleUntil("questions again") { leftCount.text == "Question No: 1" }
        left.get().onBackPressed()
        latestDialog()!!.findViewById<View>(R.id.dialogInfoPositiveButton).performClick()
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("Question No: 1", leftCount.text)

        // Lists the right and given answer for each question, where No Answer given marks the
        // zeros that were sent.
        val result = Robolectric.buildActivity(ExamSubmitActivity::class.java, resultIntent).setup().get()
        val rows = result.findViewById<RecyclerView>(R.id.rvQuestion)
        assertEquals(listOf("56", "Na", "Jupiter", "9"), texts(rows, R.id.tvRightAnswer))
        assertEquals(listOf("No Answer given", "Na", "No Answer given", "9"), texts(rows, R.id.tvYourAnswer))
        // Continue replaces the result list with the purchase layout, which repeats the score
        // message.
        result.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(listOf(false, true), listOf(R.id.layoutExamResult, R.id.layoutPurchase).map { result.findViewById<View>(it).isShown })
        assertEquals(message, result.findViewById<TextView>(R.id.tvThankYou).text.toString())

        // Resuming makes the dashboard refresh. After the exam, the discount button offers
        // Purchase Now and the purchase button reads My Course.
        controller.pause().resume()
        idleUntil("dashboard status 2") { discount.text == "Purchase Now" }
        assertEquals("My Course", main.findViewById<TextView>(R.id.btnPurchase).text)
    }
}

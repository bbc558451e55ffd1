/*
 * Walks the purchase path from the Our Course list through package info, promo code and order
 * creation to PaymentActivity, checking the inquiries, orders and payment ids the backend keeps.
 * openOurCourse() builds a MainActivity into the main field and waits for three courses, and
 * openPaymentInfo() then taps the first course and waits for its amount. Payment completion is
 * driven by calling onPaymentSuccess directly, because the activity reports that no payment
 * service is available. started() drains main's started intents, consuming everything up to and
 * including the match.
 */
package com.sytelin.scoremore

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.activites.PaymentActivity
import com.sytelin.scoremore.apimodels.CreateRazorpayOrderResponseItem
import com.sytelin.scoremore.fragments.PaymentInfoFragment
import com.sytelin.scoremore.utils.Utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PurchaseTest : AppTest() {

    private lateinit var main: MainActivity
    /**
     * Reread on every use because the purchase steps replace the fragment in the container.
     */
    private val top get() = main.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    /**
     * findViewById with a non-null assertion, so a missing id fails at the lookup itself.
     */
    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    /** Opens Our Course from the drawer and waits for the list. */
    private fun openOurCourse() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        clickDrawerEntry(main, "Our Course")
        idleUntil("courses") { main.findViewById<RecyclerView>(R.id.rvMyCourse)?.adapter?.itemCount == 3 }
    }

    /**
     * The row's action button: Purchase on the first course and Inquiry on the others.
     */
    private fun course(row: Int): View =
        main.findViewById<RecyclerView>(R.id.rvMyCourse).findViewHolderForAdapterPosition(row)!!.itemView.at(R.id.btnInquiry)

    /** Purchase on course "0": waits for the package amount. */
    private fun openPaymentInfo() {
        openOurCourse()
        course(0).performClick()
        // RS.4999 is the package amount from the backend, and its arrival means the package info
        // has loaded.
        idleUntil("payment info") { top.findViewById<TextView>(R.id.tvAmount)?.text == "RS.4999" }
    }

    /** The next activity of that class started by main (skips the permission request). */
    private fun started(activity: Class<*>): Intent? =
        generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }

    /**
     * The promo dialog is taken as the latest dialog right after clicking btnPromo.
     */
    private fun openPromo(): Dialog = top.at<View>(R.id.btnPromo).performClick().let { latestDialog()!! }

    private fun Dialog.submit(code: String) {
        findViewById<EditText>(R.id.etPromoCode).setText(code)
        // Cleared before each submit, so the next snackbar check sees only this submit's message.
        freshSnackbars()
        findViewById<View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun ourCourseListsCoursesSendsInquiryAndOpensPayment() {
        val user = loggedInUser()
        openOurCourse()
        val list = main.findViewById<View>(R.id.rvMyCourse)!!
        assertEquals(listOf("Full Course Package", "Class 10 Mathematics", "Class 12 Physics"), texts(list, R.id.tvCourseLabel))
        assertEquals(listOf("Purchase", "Inquiry", "Inquiry"), texts(list, R.id.btnInquiry))
        freshSnackbars()
        course(1).performClick()
        idleUntilSnackbar(main, "Thank you for your inquiry. We will contact you soon.")
        // Course id "1" belongs to the second row, the one clicked.
        assertTrue(Front.backend.inquiries.any { it.userid == user.userid && it.hardwareid == DEVICE_ID && it.courseid == "1" })
        course(0).performClick()
        idleUntil("payment info") { main.supportFragmentManager.findFragmentById(R.id.container) is PaymentInfoFragment }
    }

    @Test
    fun ourCourseLoggedOutAsksToLogin() {
        openOurCourse()
        val inquiries = Front.backend.inquiries.size
        course(1).performClick()
        assertEquals("Please login or register first", dialogMessage())
        latestDialog()!!.findViewById<View>(R.id.dialogInfoPositiveButton)!!.performClick()
        assertTrue(started(LoginActivity::class.java) != null)
        assertEquals(inquiries, Front.backend.inquiries.size)
    }

    @Test
    fun ourCourseBeforeTheDashboardsReplyShowsTheList() {
        // Stops after resume without idling, and gotoOurCourse runs at once, so the course list is
        // requested before the dashboard reply has arrived.
        main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        main.gotoOurCourse()
        idleUntil("courses") { main.findViewById<RecyclerView>(R.id.rvMyCourse)?.adapter?.itemCount == 3 }
        // Settling lets the late dashboard reply land while the course list is showing, and it
        // must not throw.
        settle(main)
    }

    @Test
    fun paymentWithPromoCodeCompletesOrder() {
        val user = loggedInUser()
        openPaymentInfo()
        assertEquals(View.GONE, top.at<View>(R.id.layoutDiscount).visibility)
        val dialog = openPromo().apply { submit("SAVE10") }
        idleUntil("discount rows") { top.at<View>(R.id.layoutDiscount).visibility == View.VISIBLE }
        // 10% of 4999 is 499.9, shown as RS.499, and 4999 − 499 gives the final RS.4500, which the
        // order also stores.
        assertEquals("RS.499 (10%)", top.at<TextView>(R.id.tvDiscountAmount).text)
        assertEquals("RS.4500", top.at<TextView>(R.id.tvFinaleAmount).text)
        assertEquals(View.GONE, top.at<View>(R.id.btnPromo).visibility)
        assertEquals(false, dialog.isShowing)
        top.at<View>(R.id.btnProceed).performClick()
        lateinit var started: Intent
        // The matching intent is kept so its extras can be read.
        idleUntil("PaymentActivity") { started(PaymentActivity::class.java)?.also { started = it } != null }
        val order = Front.backend.orders.last { it.userid == user.userid }
        assertEquals("SAVE10", started.getStringExtra("promocode"))
        // The order id handed to PaymentActivity is the one the backend created.
        assertEquals(order.orderid, (started.getSerializableExtra("razorpayOrderResponseItem") as CreateRazorpayOrderResponseItem).orderid)
        assertEquals("SAVE10" to 4500, order.promocode to order.amount)

        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
        val info = payment.findViewById<TextView>(R.id.tvInfo)
        // With no payment service, the activity shows this message and makes the Retry button
        // visible.
        idleUntil("unpaid") { info.text == "Payment not completed: No payment was made: no payment service is available here." }
        assertEquals(View.VISIBLE, payment.findViewById<View>(R.id.btnRetry).visibility)
        // onPaymentSuccess is called directly with a payment id, and the backend then stores that
        // id on the order.
        payment.onPaymentSuccess("pay_x")
        idleUntil("thanks") { info.text == payment.getString(R.string.thankyou_purchase) }
        assertEquals("pay_x", order.paymentid)

        // A new MainActivity now sees the purchase and labels the button My Course.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("purchased dashboard") { main.findViewById<TextView>(R.id.btnDiscount).text == "My Course" }
    }

    @Test
    fun orderReplyAfterGoingBackOpensNothing() {
        loggedInUser()
        openPaymentInfo()
        top.at<View>(R.id.btnProceed).performClick()
        // Back is pressed while the order request is still pending; once the reply arrives,
        // PaymentActivity must not have been started.
        main.onBackPressed()
        main.supportFragmentManager.executePendingTransactions()
        idleUntil("order reply") { Utils.progressDialog?.isShowing == false }
        assertNull(started(PaymentActivity::class.java))
    }

    @Test
    fun promoCodeRules() {
        loggedInUser()
        openPaymentInfo()
        val dialog = openPromo().apply { submit("") }
        // An empty code gets a snackbar inside the dialog's own window, while backend refusals and
        // errors below appear as toasts.
        idleUntil("snackbar in dialog") { texts(dialog.window!!.decorView, com.google.android.material.R.id.snackbar_text) == listOf("Please enter code") }
        dialog.submit("BADCODE")
        idleUntil("refusal") { ShadowToast.getTextOfLatestToast() == "Invalid promo code." }
        Front.failWith = 500
        dialog.submit("SAVE10")
        idleUntil("HTTP error") { ShadowToast.getTextOfLatestToast() == "Something went wrong!" }
        // After the failures the dialog stays open and no discount is shown.
        assertEquals(true, dialog.isShowing)
        assertEquals(View.GONE, top.at<View>(R.id.layoutDiscount).visibility)
    }

    @Test
    fun packageInfoRefusalAndUnreachableHideProceed() {
        loggedInUser()
        // A 400 reply's text is shown and Proceed is hidden; a dropped request hides Proceed as
        // well.
        Front.replies["get_package_info.php"] = """{"data":{"status":400,"result":"Package not available."}}"""
        openOurCourse()
        freshSnackbars()
        course(0).performClick()
        idleUntilSnackbar(main, "Package not available.")
        assertEquals(View.GONE, top.at<View>(R.id.btnProceed).visibility)
        Front.failWith = Front.DROP
        freshSnackbars()
        course(0).performClick()
        idleUntilSnackbar(main, "Something went wrong!")
        assertEquals(View.GONE, top.at<View>(R.id.btnProceed).visibility)
    }

    @Test
    fun failedCompletionIsRetriedWithoutPayingAgain() {
        val user = loggedInUser()
        // The order is created straight through the backend, and PaymentActivity is given an item
        // for it, skipping the course screens.
        post("create_razorpay_order.php", "userid" to user.userid, "hardwareid" to DEVICE_ID)
        val order = Front.backend.orders.last { it.userid == user.userid }
        val intent = Intent().putExtra("razorpayOrderResponseItem", CreateRazorpayOrderResponseItem(4999.0, order.orderid, 499900.0))
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val info = payment.findViewById<TextView>(R.id.tvInfo)
        idleUntil("unpaid") { info.text.startsWith("Payment not completed") }
        // With HTTP errors, completion fails, the order keeps no payment id and Retry shows; after
        // failWith is cleared, Retry stores the same "pay_y" without onPaymentSuccess being called
        // again.
        Front.failWith = 500
        payment.onPaymentSuccess("pay_y")
        idleUntil("failure") { info.text == "Something went wrong!" }
        assertEquals(View.VISIBLE, payment.findViewById<View>(R.id.btnRetry).visibility)
        assertEquals(null, order.paymentid)
        Front.failWith = null
        payment.findViewById<View>(R.id.btnRetry).performClick()
        idleUntil("thanks") { info.text == payment.getString(R.string.thankyou_purchase) }
        assertEquals("pay_y", order.paymentid)
    }
}

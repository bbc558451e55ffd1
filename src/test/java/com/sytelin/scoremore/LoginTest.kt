/*
 * Drives LoginActivity and its fragments through login, three-step registration and their
 * validation messages, checking which activity is started and what the test backend stores. One
 * controller is built per test, and setup() is called only after backend state such as a
 * registered user is ready. The helpers act on the fragment currently in R.id.container, so fill
 * and click always reach the screen on top. expect() clears earlier snackbars before clicking, so
 * each wait sees the message produced by that click. A system property switches Robolectric to
 * real spinner selection before each test and is cleared after it.
 */
package com.sytelin.scoremore

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.fragments.LoginFragment
import com.sytelin.scoremore.fragments.RegisterThirdFragment
import com.sytelin.scoremore.utils.Utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

class LoginTest : AppTest() {

    /**
     * Built but not set up here; each test calls setup() itself, after any backend preparation it
     * needs.
     */
    private val login = Robolectric.buildActivity(LoginActivity::class.java)
    private val activity get() = login.get()
    /**
     * Reread on every use because registration replaces the fragment in the container, so a stored
     * view would point at an old step.
     */
    private val top get() = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    // Robolectric's own spinner selection reports a null row view, which a phone's never does.
    @Before
    fun realSpinner() = System.setProperty("robolectric.useRealSpinnerSelection", "true").let {}

    @After
    fun plainSpinner() = System.clearProperty("robolectric.useRealSpinnerSelection").let {}

    /**
     * An 8 followed by nine random digits, a ten-digit number that differs from call to call, so a
     * fresh registration is not refused as already taken.
     */
    private fun mobile() = "8" + (100000000..999999999).random()

    /** A mobile that the backend knows, with password "pass1". */
    private fun registered() = mobile().also {
        // Registers through a direct backend post rather than the UI, so login tests begin with a
        // known account.
        post("newregister.php", "firstname" to "Asha", "lastname" to "Rao", "mobile" to it, "password" to "pass1")
    }

    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { top.findViewById<EditText>(it.first).setText(it.second) }

    private fun click(id: Int) = top.findViewById<View>(id).performClick()

    private fun expect(button: Int, text: String) {
        // Without clearing, a snackbar left by an earlier check could satisfy the wait before this
        // click's message appears.
        freshSnackbars()
        click(button)
        idleUntilSnackbar(activity, text)
    }

    /** Taps the field until its SpinnerDialog (filled from the backend) opens, and picks an item. */
    private fun pick(field: Int, title: String, index: Int) {
        // The click is repeated inside the wait because the list is filled from the backend;
        // polling stops once the latest dialog is showing with the expected title.
        idleUntil(title) {
            click(field)
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).title == title } == true
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
    }

    private fun logIn(mobile: String, password: String) {
        fill(R.id.etMobile to mobile, R.id.etPassword to password)
        click(R.id.btnLogin)
    }

    @Test
    fun loginStoresUserAndOpensMain() {
        val mobile = registered()
        login.setup()
        logIn(mobile, "pass1")
        // Each poll removes the intent it reads, so a poll that finds no MainActivity intent
        // simply tries again on the next pass.
        idleUntil("MainActivity") { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(mobile, Utils.getUserData()!!.userMobile)
        assertEquals("Asha Rao", Utils.getUserData()!!.userName)
        assertEquals(true, activity.isFinishing)
        // No log message may contain the password.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg }.filter { "pass1" in it })
    }

    @Test
    fun loginReplyAfterTheScreenIsLeftOpensNothing() {
        val mobile = registered()
        login.setup()
        logIn(mobile, "pass1")
        // The activity is torn down while the login request is still pending; the reply is still
        // stored as user data but must not start MainActivity.
        login.pause().stop().destroy()
        idleUntil("login reply") { Utils.getUserData() != null }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun loginRefusalsAndValidation() {
        login.setup()
        // Each fix exposes the next check: empty mobile, then the five-digit "98765" failing the
        // length check, empty password, the three-character "abc" too short, then the
        // five-character "wrong" passing local checks but being refused by the backend.
        expect(R.id.btnLogin, "Please enter mobile number")
        fill(R.id.etMobile to "98765")
        expect(R.id.btnLogin, "Please enter valid mobile number")
        fill(R.id.etMobile to mobile())
        expect(R.id.btnLogin, "Please enter password")
        fill(R.id.etPassword to "abc")
        expect(R.id.btnLogin, "Please enter valid password")
        fill(R.id.etPassword to "wrong")
        expect(R.id.btnLogin, "Invalid mobile number or password.")
        // An HTTP 500 reply surfaces as the generic error, and none of the failures stores a user
        // or starts an activity.
        Front.failWith = 500
        expect(R.id.btnLogin, "Something went wrong!")
        assertNull(Utils.getUserData())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun registerInThreeStepsThenLogin() {
        val mobile = mobile()
        login.setup()
        click(R.id.btnRegister)
        idleUntil("step one") { top.findViewById<View>(R.id.etDob) != null }
        click(R.id.etPrefix)
        (latestDialog() as AlertDialog).listView.performItemClick(null, 4, 4)
        click(R.id.etDob)
        (latestDialog() as DatePickerDialog).apply { updateDate(2001, 2, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("prefix") { top.findViewById<EditText>(R.id.etPrefix).text.toString() == "Dr." }
        assertEquals("05-03-2001", top.findViewById<EditText>(R.id.etDob).text.toString())
        fill(R.id.etFirstName to "Ravi", R.id.etMiddleName to "K", R.id.etLastName to "Shah", R.id.etMobile to mobile,
            R.id.etPassword to "pass2", R.id.etEmail to "ravi@example.com")
        click(R.id.btnNext)
        idleUntil("step two") { top.findViewById<View>(R.id.cbIsStudent) != null }
        // Ticking the student box makes the school name field visible.
        click(R.id.cbIsStudent)
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.tilSchoolName).visibility)
        fill(R.id.etSchoolName to "City School")
        click(R.id.btnNext)
        idleUntil("step three") { top.findViewById<View>(R.id.etState) != null }
        // Picking index 1 of each list stores ids rather than names, which the saved fields show
        // as state "2" and city "5".
        pick(R.id.etState, "Select State", 1)
        pick(R.id.etCity, "Select City", 1)
        fill(R.id.etAddress to "1 Main Road", R.id.etPincode to "411001")
        expect(R.id.btnSubmit, "Registration successful. Please login.")
        idleUntil("login screen") { activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
        // single fails if the backend kept the mobile twice or not at all.
        val kept = Front.backend.users.single { it.fields["mobile"] == mobile }.fields
        // The standard is never chosen in this test, so "5th" is what step two sends when left
        // untouched.
        assertEquals(
            mapOf("nameprefix" to "Dr.", "firstname" to "Ravi", "middlename" to "K", "lastname" to "Shah", "password" to "pass2",
                "birthdate" to "05-03-2001", "email" to "ravi@example.com", "isstudent" to "1", "standard" to "5th",
                "schoolname" to "City School", "address" to "1 Main Road", "state" to "2", "city" to "5",
                "pincode" to "411001", "hardwareid" to DEVICE_ID),
            kept.filterKeys { it != "mobile" })
        logIn(mobile, "pass2")
        idleUntil("logged in") { Utils.getUserData()?.userMobile == mobile }
    }

    @Test
    fun registrationStepRules() {
        login.setup()
        click(R.id.btnRegister)
        idleUntil("step one") { top.findViewById<View>(R.id.etDob) != null }
        // Step one checks in this order: first, last and middle name, mobile, mobile length,
        // password, date of birth, then email format; an empty email passes, because the next
        // click reaches step two.
        expect(R.id.btnNext, "Please enter first name")
        fill(R.id.etFirstName to "Ravi")
        expect(R.id.btnNext, "Please enter last name")
        fill(R.id.etLastName to "Shah")
        expect(R.id.btnNext, "Please enter middle name")
        fill(R.id.etMiddleName to "K")
        expect(R.id.btnNext, "Please enter mobile number")
        fill(R.id.etMobile to "12345")
        expect(R.id.btnNext, "Please enter valid mobile number")
        fill(R.id.etMobile to "9000000001")
        expect(R.id.btnNext, "Please enter password")
        fill(R.id.etPassword to "pass4")
        expect(R.id.btnNext, "Please enter date of birth")
        fill(R.id.etDob to "01-01-2000", R.id.etEmail to "not-an-email")
        expect(R.id.btnNext, "Please enter valid email")
        fill(R.id.etEmail to "")
        click(R.id.btnNext)
        idleUntil("step two") { top.findViewById<View>(R.id.cbIsStudent) != null }
        click(R.id.cbIsStudent)
        expect(R.id.btnNext, "Please enter school name")
        // Unticking hides the school name field again.
        click(R.id.cbIsStudent)
        assertEquals(View.GONE, top.findViewById<View>(R.id.tilSchoolName).visibility)
    }

    @Test
    fun registrationStepThreeRulesAndRefusal() {
        // A logged-in user's mobile is already registered, so submitting it must be refused.
        val taken = loggedInUser().userMobile!!
        login.setup()
        // Jumps straight to step three with fixed answers for the earlier steps.
        activity.gotoRegisterThirdFragment("Mr.", "A", "B", "C", taken, "pass3", "01-01-2000", "", "", "", "0")
        idleUntil("step three") { activity.supportFragmentManager.findFragmentById(R.id.container) is RegisterThirdFragment }
        val third = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        idleUntil("states") { Utils.progressDialog?.isShowing == false }
        // Detaching and reattaching recreates the fragment's view, so the states are requested a
        // second time, and the next wait covers that second load.
        activity.supportFragmentManager.beginTransaction().detach(third).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(third).commitNow()
        idleUntil("states again") { Utils.progressDialog?.isShowing == false }
        expect(R.id.btnSubmit, "Please enter address")
        fill(R.id.etAddress to "2 Lake Road")
        expect(R.id.btnSubmit, "Please select state")
        pick(R.id.etState, "Select State", 0)
        // Three states in a fixed order, read from the dialog that pick has just used.
        assertEquals(listOf("Gujarat", "Maharashtra", "Rajasthan"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        expect(R.id.btnSubmit, "Please select city")
        pick(R.id.etCity, "Select City", 2)
        assertEquals("Vadodara", top.findViewById<EditText>(R.id.etCity).text.toString())
        // Choosing another state clears the chosen city and loads that state's cities, so a city
        // must be picked again.
        pick(R.id.etState, "Select State", 1)
        assertEquals("", top.findViewById<EditText>(R.id.etCity).text.toString())
        idleUntil("cities of the new state") { Utils.progressDialog?.isShowing == false }
        expect(R.id.btnSubmit, "Please select city")
        pick(R.id.etCity, "Select City", 0)
        expect(R.id.btnSubmit, "Please enter pincode")
        // Five digits fails the pincode check, while six digits passes it.
        fill(R.id.etPincode to "39000")
        expect(R.id.btnSubmit, "Please enter valid pincode")
        fill(R.id.etPincode to "390001")
        expect(R.id.btnSubmit, "This mobile number is already registered.")
        Front.failWith = Front.DROP
        expect(R.id.btnSubmit, "Something went wrong!")
        // Neither the refused submit nor the dropped one adds a second record for the mobile.
        assertEquals(1, Front.backend.users.count { it.fields["mobile"] == taken })

        // Reset and a canned success reply, then the activity is destroyed right after submitting:
        // the dialog is still showing at that moment and must close when the late reply arrives.
        Front.reset()
        Front.replies["newregister.php"] = """{"data":{"status":200,"result":"Registration successful. Please login."}}"""
        click(R.id.btnSubmit)
        login.pause().stop().destroy()
        assertEquals(true, Utils.progressDialog?.isShowing)
        idleUntil("registration reply after leaving") { Utils.progressDialog?.isShowing == false }
    }
}

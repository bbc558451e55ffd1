package com.sytelin.scoremore

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.sun.net.httpserver.HttpServer
import com.sytelin.scoremore.apimodels.LoginResponseItem
import com.sytelin.scoremore.utils.Preferences
import com.sytelin.scoremore.utils.Utils

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import stub.backend.BackendServer

import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/**
 * The host's part for every test: the backend stand-in in this process, a phone's VM name and
 * device id, and fresh preferences. The app reaches the backend through a front on this machine
 * that passes requests on, or, when a test asks, answers an HTTP error, a given body, or drops
 * the connection as an unreachable server would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
abstract class AppTest {

    @Before
    fun setUpHost() {
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("scoremore.baseUrl", Front.baseUrl)
        Front.reset()
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID
        )
        Preferences.preferences = null
        freshSnackbars()
    }

    /**
     * Material's SnackbarManager outlives a test and holds a snackbar waiting behind another only
     * weakly, so a garbage collection can lose it: a fresh manager before each expected snackbar.
     */
    fun freshSnackbars() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)

    /** Runs the main looper until the condition holds, while replies come in on other threads. */
    fun idleUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Lets animations run to their end: time passes and the window draws, as a phone's would. */
    fun settle(activity: Activity) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.window.decorView.draw(canvas)
        }
    }

    /** Opens the drawer, taps the entry with that label and lets the drawer close. */
    fun clickDrawerEntry(activity: Activity, label: String) {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        settle(activity)
        val drawer = activity.findViewById<RecyclerView>(R.id.rvDrawer)
        (0 until drawer.adapter!!.itemCount).map { drawer.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { texts(it, R.id.tvDrawerLabel) == listOf(label) }.performClick()
        settle(activity)
    }

    fun snackbarText(activity: Activity): String? =
        texts(activity.window.decorView, com.google.android.material.R.id.snackbar_text).lastOrNull()

    fun idleUntilSnackbar(activity: Activity, text: String) =
        idleUntil("snackbar \"$text\"") { snackbarText(activity) == text }

    /** Texts of the shown views under view, of the given id or of every TextView. */
    fun texts(view: View, id: Int = View.NO_ID): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && (id == View.NO_ID || view.id == id)) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) } else emptyList()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun dialogMessage(): String? =
        latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.dialogInfoMessageTextView)?.text?.toString()

    /** Registers a user with the backend and stores it as logged in, as a login would. */
    fun loggedInUser(mobile: String = "9" + (100000000..999999999).random()): LoginResponseItem {
        post("newregister.php", "nameprefix" to "Mr.", "firstname" to "Test", "middlename" to "T", "lastname" to "User",
            "mobile" to mobile, "password" to "secret", "hardwareid" to DEVICE_ID)
        val id = Front.backend.users.first { it.fields["mobile"] == mobile }.userid.toString()
        return LoginResponseItem(userName = "Test User", userMobile = mobile, userid = id).also { Utils.setUserData(it) }
    }

    /** Completes an order for the user as a paid checkout would: test code alone can do this. */
    fun purchase(user: LoginResponseItem) {
        post("create_razorpay_order.php", "userid" to user.userid, "hardwareid" to DEVICE_ID)
        val order = Front.backend.orders.last { it.userid == user.userid }
        post("complete_order_razorpay.php", "userid" to user.userid, "hardwareid" to DEVICE_ID,
            "paymentid" to "pay_test", "orderid" to order.orderid, "promocode" to "")
    }

    fun post(endpoint: String, vararg fields: Pair<String, String>) {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(Front.backend.baseUrl + endpoint).post(body).build()).execute().close()
    }

    companion object {
        const val DEVICE_ID = "3f9a6c1e5b2d7a40"
    }

    object Front {
        val backend = BackendServer().also { it.start() }

        /** An HTTP status to answer every request with, or DROP to close without an answer. */
        @Volatile
        var failWith: Int? = null

        /** Bodies to answer instead of the backend's, by endpoint. */
        val replies = java.util.concurrent.ConcurrentHashMap<String, String>()

        const val DROP = -1

        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    val code = failWith
                    val reply = replies[it.requestURI.path.substringAfterLast('/')]
                    when {
                        code == DROP -> return@use
                        code != null -> it.sendResponseHeaders(code, -1)
                        reply != null -> respond(it, 200, "application/json", reply.toByteArray())
                        else -> {
                            val connection = URL(backend.baseUrl.substringBefore("/admin/") + it.requestURI).openConnection() as HttpURLConnection
                            connection.requestMethod = it.requestMethod
                            it.requestHeaders.getFirst("Content-Type")?.let { type -> connection.setRequestProperty("Content-Type", type) }
                            val body = it.requestBody.readBytes()
                            if (body.isNotEmpty()) {
                                connection.doOutput = true
                                connection.outputStream.use { out -> out.write(body) }
                            }
                            val answer = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)?.readBytes()
                            respond(it, connection.responseCode, connection.contentType ?: "text/plain", answer ?: ByteArray(0))
                        }
                    }
                }
            }
            start()
        }

        val baseUrl = "http://127.0.0.1:${server.address.port}/admin/api/"

        private fun respond(exchange: com.sun.net.httpserver.HttpExchange, code: Int, type: String, bytes: ByteArray) {
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }

        fun reset() {
            failWith = null
            replies.clear()
        }
    }
}

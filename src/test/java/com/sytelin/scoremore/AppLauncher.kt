package com.sytelin.scoremore

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.security.SecureRandom

/**
 * Starts the app in its host, Robolectric, as a phone would: the launcher activity that the
 * manifest names, on a device with its own id, against the backend that the system property
 * scoremore.baseUrl names. It prints what the first screen shows. Not a test: run it with
 * -Dtest=AppLauncher (see README).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        // What a phone's VM reports: Retrofit and OkHttp pick their Android behaviour from it,
        // such as replying on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        val app = RuntimeEnvironment.getApplication()
        val deviceId = ByteArray(8).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()

        // The screen fills in as the backend answers on OkHttp's threads.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println("${launcher.simpleName} on device $deviceId shows:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/*
 * Gathers app-wide helpers: a gradient shader for text, random ids, the device ANDROID_ID, a
 * connectivity check, one shared blocking progress dialog, and typed accessors over Preferences.
 * Those accessors cover the stored user record and two cached strings. The progress dialog lives
 * in a single field, so starts and stops must be paired, and each start replaces the stored
 * reference.
 */
package com.sytelin.scoremore.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.LoginResponseItem

import java.util.UUID

object Utils {

    /**
     * The gradient runs diagonally from (0,0) to (text width, text size). For example, with text
     * measuring 200 px at size 40 px, start_color sits at the top-left and end_color at (200,40),
     * then the pattern repeats. The width is measured once, so text that changes later keeps the
     * old span.
     */
    fun setGredientColor(context: Context, view: AppCompatTextView) {
        val textWidth = view.paint.measureText(view.text.toString())
        val textShader: Shader = LinearGradient(
            0f, 0f, textWidth, view.textSize,
            intArrayOf(
                ContextCompat.getColor(context, R.color.start_color),
                ContextCompat.getColor(context, R.color.end_color)
            ), null, Shader.TileMode.REPEAT
        )
        view.paint.shader = textShader
    }

    fun generateGuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * This reads ANDROID_ID through the application context from ScoreMoreApplication, so it needs
     * no Context argument. The id is read again on every call.
     */
    fun getAndroidId(): String {
        var androids = ""
        if (androids.isEmpty()) {
            androids = Settings.Secure.getString(
                ScoreMoreApplication.getContext()?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        return androids
    }

    /**
     * This returns true only when an active network exists and reports itself connected. It does
     * not check whether the backend is reachable.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    var progressDialog: Dialog? = null
    fun startProgressDialog(context: Context) {
        progressDialog = Dialog(context)
        val view: View = View.inflate(context, R.layout.progress_dialog, null)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(view)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is not cancelable, so back presses and outside taps cannot close it; only
        // stopProgressDialog does.
        progressDialog?.setCancelable(false)
        if (progressDialog != null && !progressDialog!!.isShowing) {
            try {
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The user record lives under the "userData" key. setUserData(null) removes that key, so
     * getUserData returns null afterwards, and clearUserData relies on that.
     */
    fun getUserData(): LoginResponseItem? {
        return Preferences.getInstance()?.get("userData", LoginResponseItem::class.java, null)
    }
    fun setUserData(userData: LoginResponseItem?) {
        if (userData != null) {
            Preferences.getInstance()?.put("userData", userData)
        } else {
            Preferences.getInstance()?.remove("userData")
        }
    }
    fun clearUserData() {
        setUserData(null)
    }
    fun getAboutUs(): String? {
        return Preferences.getInstance()?.get("aboutUs", String::class.java, null)
    }
    fun setAboutUs(userData: String) {
        Preferences.getInstance()?.put("aboutUs", userData)
    }
    fun getReferEarn(): String? {
        return Preferences.getInstance()?.get("referEarn", String::class.java, null)
    }
    fun setReferEarn(userData: String) {
        Preferences.getInstance()?.put("referEarn", userData)
    }


}

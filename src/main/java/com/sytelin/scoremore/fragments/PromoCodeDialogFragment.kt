/*
 * Shows a promo-code entry dialog, checks the typed code with an asynchronous web-service call,
 * and on success hands the first returned package info to a caller-supplied listener. openDialog
 * builds the dialog and stores the context, listener and views in fields. It wires the submit
 * button to validation and then promocode; the close button only dismisses. validation and the
 * network callbacks read those fields, so they are state shared across the whole flow. The
 * progress dialog started before the request is stopped in both the response and the failure
 * callback.
 */
package com.sytelin.scoremore.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.CheckPromoCodeResponse
import com.sytelin.scoremore.apimodels.CheckPromoPackageInfo
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.snack

import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoCodeDialogFragment {
    var contex: Context? = null
    /**
     * Replaced on every openDialog call; the callbacks of a pending request dismiss whichever
     * dialog is stored when they run.
     */
    var dialog: Dialog? = null
    var btnPromoCodeSubmit: AppCompatButton? = null
    var etPromoCode: EditText? = null
    var onPromotionSuccess: OnPromotionSuccess? = null

    /**
     * open dialog from outside
     */
    fun openDialog(
        context: Context,
        onPromotionSuccess: OnPromotionSuccess
    ) {
        // validation reads contex with !!, so openDialog must run before any submit tap.
        contex = context
        this.onPromotionSuccess = onPromotionSuccess
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_promo_code)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width with wrap-content height lets the transparent-background dialog span the
        // screen width while fitting its content vertically.
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)

        SimpleDateFormat("yyyy-MM-dd").format(Date())
        btnPromoCodeSubmit = dialog!!.findViewById(R.id.btnSubmit)
        val btnClose: ImageView? = dialog!!.findViewById(R.id.btnClose)
        etPromoCode = dialog!!.findViewById(R.id.etPromoCode)

        // The request is sent only when validation passes, so an offline device or an empty field
        // never reaches promocode.
        btnPromoCodeSubmit?.setOnClickListener {
            if (validation()) {
                promocode(etPromoCode?.text.toString())
            }
        }

        btnClose?.setOnClickListener { dialog?.dismiss() }
        dialog!!.show()
    }

    private fun validation(): Boolean {
        // Connectivity is checked first, so an offline device with an empty field gets the
        // connectivity message. The emptiness test is not trimmed, so a code of only spaces
        // passes.
        if (!Utils.isOnline(contex!!)) {
            btnPromoCodeSubmit?.let { it.snack("Internet is not available.") }
            return false
        } else if (etPromoCode?.text.toString().isEmpty()) {
            btnPromoCodeSubmit?.let {
                it.snack(
                    "Please enter code"
                )
            }
            return false
        }
        return true
    }

    private fun promocode(promoCode: String) {
        contex?.let { Utils.startProgressDialog(it) }
        val user = Utils.getUserData()
        // With no stored user, the request is sent with userid "0".
        val userid = if (user != null) user.userid else "0"
        val call = WebServiceHelper.getInstance().checkPromoCode(
            userid,
            Utils.getAndroidId(),
            promoCode
        )
        // Retrofit on Android delivers these callbacks on the main thread, which the Toast and
        // dismiss calls rely on.
        call.enqueue(object : Callback<CheckPromoCodeResponse> {
            override fun onResponse(
                call: Call<CheckPromoCodeResponse>,
                response: Response<CheckPromoCodeResponse>
            ) {
                Utils.stopProgressDialog()
                Log.e("login", response.message())
                // Success needs all three layers: HTTP success, HTTP code 200, and status 200
                // inside the body's data. For example, HTTP 200 with data.status 400 toasts
                // data.result and leaves the dialog open.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        if (response.body()?.data?.status == 200) {
                            Toast.makeText(contex, "Promo code applied.", Toast.LENGTH_LONG).show()
                            // Only the first entry is passed on. A null first entry or null
                            // packageInfo skips the listener, but the dialog still closes.
                            response.body()?.data?.response?.let {
                                it[0]?.packageInfo?.apply {
                                    onPromotionSuccess?.onPromoSuccessed(promoCode, this)

                                }
                            }
                            dialog?.dismiss()
                            return
                        } else {
                            Toast.makeText(
                                contex, response.body()?.data?.result, Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            contex, response.body()?.data?.result, Toast.LENGTH_SHORT
                        ).show()

                    }
                    // Every successful HTTP response returns here, so the generic error toast
                    // below is reached only for non-2xx responses.
                    return
                }
                Toast.makeText(contex, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }

            // Network or conversion failures leave the dialog open, so the user can tap submit
            // again.
            override fun onFailure(call: Call<CheckPromoCodeResponse>, t: Throwable) {
                Log.e("login", t.toString())
                t.printStackTrace()
                Toast.makeText(contex, "Something went wrong!", Toast.LENGTH_SHORT).show()
                Utils.stopProgressDialog()
            }
        })
    }

    /**
     * Receives the code exactly as typed, together with the package info of the first response
     * entry.
     */
    interface OnPromotionSuccess {
        fun onPromoSuccessed(promocode: String, checkPromoPackageInfo: CheckPromoPackageInfo)
    }
}

// Plain stand-in for the Razorpay checkout (a billing service), written for this app. No payment
// service is available here, so every checkout answers unpaid.
package com.razorpay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentID: String?)
    fun onPaymentError(code: Int, response: String?)
}

class Checkout {

    /** Reports to [activity], if it is a PaymentResultListener, that no payment was made. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultListener ?: return
        Handler(Looper.getMainLooper()).post {
            listener.onPaymentError(
                PAYMENT_CANCELED,
                "No payment was made: no payment service is available here."
            )
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0
    }
}

/*
 * Opens a Razorpay checkout for an order passed in through the intent, then sends the payment id
 * it returns to the backend to complete that order. Razorpay reports the result through
 * onPaymentSuccess or onPaymentError because the activity implements PaymentResultListener. The
 * paymentId field is the state these paths share: it stays null until checkout succeeds, and
 * btnRetry reads it to choose between opening checkout again and resending completion. tvInfo and
 * btnRetry are looked up in onCreate before startPayment first runs, since every path writes to
 * them.
 */
package com.sytelin.scoremore.activites

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.CompleteOrderResponse
import com.sytelin.scoremore.apimodels.CreateRazorpayOrderResponseItem
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.visible

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the checkout for the order that PaymentInfoFragment created. A payment id from the
 * checkout completes the order with the backend; an unpaid or failed payment shows why and can be
 * retried.
 */
class PaymentActivity : AppCompatActivity(), PaymentResultListener {
    private var order: CreateRazorpayOrderResponseItem? = null
    private var promoCode = ""
    /**
     * Null until onPaymentSuccess runs. A null id from the checkout is stored as an empty string,
     * so once set this field never goes back to null.
     */
    private var paymentId: String? = null
    private lateinit var tvInfo: TextView
    private lateinit var btnRetry: AppCompatButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tvInfo = findViewById(R.id.tvInfo)
        btnRetry = findViewById(R.id.btnRetry)

        // A missing extra leaves order null and the later reads fall back. An extra of another
        // type throws ClassCastException here.
        order = intent.getSerializableExtra("razorpayOrderResponseItem") as CreateRazorpayOrderResponseItem?
        promoCode = intent.getStringExtra("promocode") ?: ""

        // Once the checkout has paid, a retry completes the order again instead of paying twice.
        btnRetry.setOnClickListener { paymentId?.let { completeOrder(it) } ?: startPayment() }
        startPayment()
    }

    private fun startPayment() {
        btnRetry.gone()
        // With a null order, Kotlin's string template prints the word null in both places.
        tvInfo.text = "Paying RS.${order?.amount} for order ${order?.orderid}"
        // The text shows amount, but checkout gets amountPaisa because Razorpay reads amount in
        // the currency's smallest unit: 499 rupees is 49900 paisa. A null order leaves order_id
        // and amount out, since JSONObject.put with a null value removes the key.
        val options = JSONObject()
            .put("name", getString(R.string.app_name))
            .put("order_id", order?.orderid)
            .put("amount", order?.amountPaisa)
            .put("currency", "INR")
        Checkout().open(this, options)
    }

    /**
     * The !! below cannot throw, because paymentId has just been given a non-null value.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        paymentId = razorpayPaymentID ?: ""
        completeOrder(paymentId!!)
    }

    /**
     * The error code is not used. Only the response text is shown, and a null response prints as
     * null.
     */
    override fun onPaymentError(code: Int, response: String?) {
        tvInfo.text = "Payment not completed: $response"
        btnRetry.visible()
    }

    private fun completeOrder(paymentId: String) {
        Utils.startProgressDialog(this)
        // A user with no stored data is sent as "0", and a missing order as an empty order id.
        WebServiceHelper.getInstance().completeOrder(
            Utils.getUserData()?.userid ?: "0",
            Utils.getAndroidId(),
            paymentId,
            order?.orderid ?: "",
            promoCode
        ).enqueue(object : Callback<CompleteOrderResponse> {
            override fun onResponse(
                call: Call<CompleteOrderResponse>,
                response: Response<CompleteOrderResponse>
            ) {
                Utils.stopProgressDialog()
                // Both the HTTP status and the status inside the body must pass. An HTTP 200 whose
                // data.status is not 200 still shows the body's result and offers a retry.
                if (response.isSuccessful && response.body()?.data?.status == 200) {
                    tvInfo.setText(R.string.thankyou_purchase)
                } else {
                    tvInfo.text = response.body()?.data?.result ?: "Something went wrong!"
                    btnRetry.visible()
                }
            }

            // Reached when no usable response arrives, such as on a network error. The progress
            // dialog is stopped here as well as in onResponse.
            override fun onFailure(call: Call<CompleteOrderResponse>, t: Throwable) {
                Utils.stopProgressDialog()
                tvInfo.text = "Something went wrong!"
                btnRetry.visible()
            }
        })
    }

    /**
     * Up navigation finishes the activity; returning true reports that the event was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

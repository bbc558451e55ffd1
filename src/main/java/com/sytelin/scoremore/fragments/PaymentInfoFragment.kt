/*
 * Shows a package's price and terms, lets the user apply a promo code, and starts payment with the
 * result. When the view is created, discountCondition requests package info, fills in the terms
 * and base price, and hides the discount rows. A successful promo dialog then shows the discount
 * and final amount and stores the code. Proceed sends the stored code to create an order and opens
 * PaymentActivity with the first response item. The binding is null once the view is destroyed, so
 * every callback uses safe calls and does nothing then.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.PaymentActivity
import com.sytelin.scoremore.apimodels.CheckPromoPackageInfo
import com.sytelin.scoremore.apimodels.CreateRazorpayOrderResponse
import com.sytelin.scoremore.apimodels.PackageInfoResponse
import com.sytelin.scoremore.databinding.FragmentPaymentInfoBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentInfoFragment : Fragment(R.layout.fragment_payment_info) {
    /**
     * Non-null only between onViewCreated and onDestroyView; asynchronous callbacks may run
     * outside that window.
     */
    private var _binding: FragmentPaymentInfoBinding? = null
    /**
     * Assigned in onCreateView and used for the progress dialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _context: Context
    /**
     * Holds the package amount after package info loads, replaced by the order amount once a promo
     * code succeeds.
     */
    var finalAmount: String? = null
    /**
     * Empty until a promo succeeds; the empty string is then sent as the code when the order is
     * created.
     */
    var promoCode: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout id given to the constructor lets super inflate the view; the context is
        // captured here so discountCondition can use it in onViewCreated.
        _context = requireActivity()
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPaymentInfoBinding.bind(view)
        // Starts a network request at once; its response may arrive after the view is gone.
        discountCondition()
        // The lambda reads promoCode when clicked, so a code applied after this line runs is still
        // sent.
        _binding?.btnProceed?.setOnClickListener { createRazorpayOrder(promoCode) }
        _binding?.btnPromo?.setOnClickListener {
            val promocoedialog = PromoCodeDialogFragment()
            promocoedialog.openDialog(requireActivity(), object : PromoCodeDialogFragment.OnPromotionSuccess {
                override fun onPromoSuccessed(
                    promocode: String,
                    checkPromoPackageInfo: CheckPromoPackageInfo
                ) {
                    _binding?.layoutDiscount?.visible()
                    _binding?.layoutFinaleAmount?.visible()
                    // Example: price 500, discount 100 at 20 percent and order amount 400 show
                    // "RS.500", "RS.100 (20%)" and "RS.400".
                    _binding?.tvAmount?.text = "RS.${checkPromoPackageInfo.packagePrice}"
                    _binding?.tvDiscountAmount?.text =
                        "RS.${checkPromoPackageInfo.discountamount} (${checkPromoPackageInfo.discountpercent}%)"
                    _binding?.tvFinaleAmount?.text = "RS.${checkPromoPackageInfo.orderamount}"
                    finalAmount = "${checkPromoPackageInfo.orderamount}"
                    promoCode = promocode
                    // Hiding the button keeps a second code from being applied while this view
                    // lives.
                    _binding?.btnPromo?.gone()
                }
            })
        }
    }

    private fun createRazorpayOrder(promoCode: String) {
        Utils.startProgressDialog(_context)
        // Sends user id "0" when no user data is stored, together with the Android id and the
        // promo code.
        WebServiceHelper.getInstance()
            .createPromoCodeRazorpayOrder(
                if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0",
                Utils.getAndroidId(),
                promoCode
            )
            .enqueue(object : Callback<CreateRazorpayOrderResponse> {
                override fun onResponse(
                    call: Call<CreateRazorpayOrderResponse>,
                    response: Response<CreateRazorpayOrderResponse>
                ) {
                    Utils.stopProgressDialog()
                    // A non-successful HTTP response only closes the progress dialog, with no
                    // message to the user.
                    if (response.isSuccessful) {
                        response.body()?.data?.response?.get(0)?.orderid
                        //call razorpay payment
                        response.body()?.data?.response?.get(0)?.let { responseItem ->
                            //start Payment Activity
                            Intent(_context, PaymentActivity::class.java).apply {
                                // These extra keys must match what PaymentActivity reads.
                                putExtra("razorpayOrderResponseItem", responseItem)
                                putExtra("promocode", promoCode)
                            }.also {
                                // No longer attached once the user has gone back: nothing opens.
                                activity?.startActivity(it)
                            }
                        }
                    }

                }

                // A network or parsing failure shows a snackbar on the proceed button if the view
                // still exists.
                override fun onFailure(call: Call<CreateRazorpayOrderResponse>, t: Throwable) {
                    t.stackTrace
                    Utils.stopProgressDialog()
                    _binding?.btnProceed?.snack("Something went wrong!")
                }
            })
    }


    override fun onDestroyView() {
        // Cleared before super so that late callbacks find no binding rather than a destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Loads package info for the current user and device and sets the screen's base state, or
     * hides proceed when it fails.
     */
    private fun discountCondition() {
        Utils.startProgressDialog(_context)
        WebServiceHelper.getInstance()
            .getPackageInfo(
                if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0",
                Utils.getAndroidId()
            )
            .enqueue(object : Callback<PackageInfoResponse> {
                override fun onResponse(
                    call: Call<PackageInfoResponse>,
                    response: Response<PackageInfoResponse>
                ) {
                    Utils.stopProgressDialog()
                    Log.e("login", response.message())
                    if (response.isSuccessful) {
                        val res = response.body()
                        // Both the HTTP status and the status inside the body must be 200.
                        // Otherwise the server's result text is shown.
                        if (response.code() == 200 && response.body()?.data?.status == 200) {
                            _binding?.tvDiscountCondition?.text =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(
                                        res?.data?.response?.packageInfo?.packageInfo,
                                        Html.FROM_HTML_MODE_COMPACT
                                    )
                                } else {
                                    Html.fromHtml(res?.data?.response?.packageInfo?.packageInfo)
                                }
                            finalAmount = res?.data?.response?.packageInfo?.packageAmount
                            _binding?.tvAmount?.text =
                                "RS.${res?.data?.response?.packageInfo?.packageAmount}"
                            // Discount rows stay hidden until a promo code succeeds.
                            _binding?.layoutDiscount?.gone()
                            _binding?.layoutFinaleAmount?.gone()
                        } else {
                            // Without valid package info no order can be started, so proceed is
                            // removed.
                            _binding?.btnProceed?.gone()
                            _binding?.btnProceed?.snack("${res?.data?.result}")
                        }
                    } else {
                        _binding?.btnProceed?.gone()
                        _binding?.btnProceed?.snack("Something went wrong!")
                    }
                }

                // Same outcome as a failed response: proceed is hidden and a generic message is
                // shown.
                override fun onFailure(call: Call<PackageInfoResponse>, t: Throwable) {
                    Log.e("login", t.toString())
                    t.printStackTrace()
                    _binding?.btnProceed?.gone()
                    _binding?.btnProceed?.snack("Something went wrong!")
                    Utils.stopProgressDialog()
                }
            })
    }

    companion object {
        /**
         * Factory method to create a new instance of
         * this fragment with empty arguments.
         *
         * @return A new instance of fragment PaymentInfoFragment.
         */
        @JvmStatic
        fun newInstance(): PaymentInfoFragment {
            // Gives the fragment an empty arguments Bundle. Nothing in this fragment reads
            // arguments.
            return PaymentInfoFragment().apply {
                arguments = Bundle()
            }
        }
    }
}

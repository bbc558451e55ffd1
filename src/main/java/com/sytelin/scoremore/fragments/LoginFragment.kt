/*
 * Shows the login form, checks the mobile number and password on the device, then sends them with
 * the device id to the web service. If the service reports success, the first returned user record
 * is saved and MainActivity opens in a fresh task. If not, the server's result text or a generic
 * error appears in a snackbar. The view binding exists only between onViewCreated and
 * onDestroyView. Every use goes through safe calls, so a network reply that arrives after the view
 * is gone leaves the UI alone.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.activites.MainActivity
import com.sytelin.scoremore.apimodels.LoginResponse
import com.sytelin.scoremore.databinding.FragmentLoginBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.snack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Use the [LoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LoginFragment : Fragment(R.layout.fragment_login) {

    /**
     * Null outside the view's lifetime, so late callbacks see null and skip their UI work.
     */
    private var _binding: FragmentLoginBinding? = null

    // variables
    private lateinit var _context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept as the host activity for dialogs and connectivity checks; set here because
        // onCreateView always runs before the click handlers in onViewCreated can fire.
        _context = requireActivity()
        // The superclass inflates the layout given to the Fragment constructor, which
        // onViewCreated then binds.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLoginBinding.bind(view)

        // The host is cast to LoginActivity, which owns switching to the registration screen.
        _binding?.btnRegister?.setOnClickListener {
            (activity as LoginActivity).gotoRegisterOneFragment()
        }

        _binding?.btnLogin?.setOnClickListener {
            if (validationLogin()) {
                // Started only after validation passes; both login callbacks stop it.
                Utils.startProgressDialog(_context)
                val mobile: String = _binding?.etMobile?.text.toString()
                val password: String = _binding?.etPassword?.text.toString()
                login(mobile, password)
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown. For example, mobile "98765" fails
     * the length check (5 != 10), and password "abc" fails the minimum check (3 < 4).
     */
    private fun validationLogin(): Boolean {
        if (!Utils.isOnline(_context)) {
            _binding?.btnLogin?.snack( "Internet is not available." )
            return false
        } else if (_binding?.etMobile?.text.toString().isEmpty()) {
            _binding?.btnLogin?.snack( "Please enter mobile number" )
            return false
        } else if (_binding?.etMobile?.text.toString().length != 10) {
            _binding?.btnLogin?.snack( "Please enter valid mobile number" )
            return false
        } else if (_binding?.etPassword?.text.toString().isEmpty()) {
            _binding?.btnLogin?.snack( "Please enter password" )
            return false
        } else if (_binding?.etPassword?.text.toString().length < 4) {
            _binding?.btnLogin?.snack( "Please enter valid password" )
            return false
        }
        return true
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun login(mobile: String, password: String) {
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread.
        WebServiceHelper.getInstance().login(mobile, password, Utils.getAndroidId()).enqueue(object :
            Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                Utils.stopProgressDialog()
                Log.e("login", response.message())
                if (response.isSuccessful) {
                    val loginResponse: LoginResponse? = response.body()

                    // Success needs HTTP 200 and a status of 200 inside the body. Another 2xx code
                    // clears the saved user and shows the server's result text.
                    if (response.code() == 200) {
                        if (response.body()?.data?.status == 200) {
                            _binding?.btnLogin?.snack( loginResponse?.data?.result.toString() )
                            // Only the first entry of the returned list is saved as the current
                            // user.
                            response.body()?.data?.response?.get(0)?.let { Utils.setUserData(it) }

                            // Nothing is opened once the user has left this screen.
                            val hostActivity = activity ?: return
                            val i = Intent(hostActivity, MainActivity::class.java)
                            // Starts MainActivity in a new task and clears the existing one, so
                            // Back cannot return to the login screen.
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(i)
                            activity?.finish()
                        } else {
                            _binding?.btnLogin?.snack( loginResponse?.data?.result.toString() )
                        }
                    } else {
                        Utils.setUserData(null)
                        _binding?.btnLogin?.snack( loginResponse?.data?.result.toString() )
                    }
                } else {
                    // A non-2xx HTTP reply shows a generic message, because its body is not parsed
                    // here.
                    _binding?.btnLogin?.snack( "Something went wrong!" )
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                Log.e("login", t.toString())
                t.printStackTrace()
                // Covers network errors and response conversion failures.
                _binding?.btnLogin?.snack( "Something went wrong!" )
                Utils.stopProgressDialog()
            }
        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment LoginFragment.
         */
        @JvmStatic
        fun newInstance(param1: String): LoginFragment {
            // The arguments bundle is left empty.
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {

            }
            return fragment
        }
    }
}

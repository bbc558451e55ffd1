/*
 * Second registration step: it receives the details gathered earlier as fragment arguments, lets
 * the user mark themselves as a student with a standard and a school, and hands everything to the
 * host activity's third step. newInstance packs the values into a Bundle, onAttach copies them
 * into the public fields, and onViewCreated wires up the views. When Next passes validation, the
 * stored fields plus the student inputs go to LoginActivity.gotoRegisterThirdFragment. The
 * fragment must therefore be hosted by LoginActivity, or the cast fails.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.databinding.FragmentRegisterTwoBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.visible

class RegisterTwoFragment : Fragment(R.layout.fragment_register_two) {

    /**
     * Set to null in onDestroyView, so every view access goes through ?. and does nothing once the
     * view is gone.
     */
    private var _binding: FragmentRegisterTwoBinding? = null
    /**
     * Taken from activity in onCreateView; validation dereferences it with !!, so it must run only
     * after the view has been created.
     */
    private var _context: Context? = null

    var prefix = ""
    var firstName = ""
    var middleName = ""
    var lastName = ""
    var mobile = ""
    var password = ""
    var dob = ""
    var email = ""

    companion object {
        @JvmStatic
        fun newInstance(
            prefix: String,
            firstName: String,
            middleName: String,
            lastName: String,
            mobile: String,
            password: String,
            dob: String,
            email: String
        ) = RegisterTwoFragment()
            .apply {
                // These keys must match the ones read back in onAttach; the arguments bundle is
                // what carries the values into the fragment.
                arguments = Bundle().apply {
                    putString("prefix", prefix)
                    putString("firstName", firstName)
                    putString("middleName", middleName)
                    putString("lastName", lastName)
                    putString("mobile", mobile)
                    putString("password", password)
                    putString("dob", dob)
                    putString("email", email)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _context = activity
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Calling toString on a nullable String yields the text "null" for a missing key, so an
        // absent argument becomes "null" rather than an empty string.
        prefix = arguments?.getString("prefix").toString()
        firstName = arguments?.getString("firstName").toString()
        middleName = arguments?.getString("middleName").toString()
        lastName = arguments?.getString("lastName").toString()
        mobile = arguments?.getString("mobile").toString()
        password = arguments?.getString("password").toString()
        dob = arguments?.getString("dob").toString()
        email = arguments?.getString("email").toString()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRegisterTwoBinding.bind(view)

        // Tapping the standard text field opens the spinner's dropdown, so the spinner is driven
        // through this field.
        _binding?.etStandard?.setOnClickListener {
            _binding?.spinnerStandard?.performClick()
        }

        _binding?.spinnerStandard?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Copies the chosen item's string form into the text field, which is the value
                // btnNext later reads as the standard.
                _binding?.etStandard?.setText(parent?.adapter?.getItem(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        // Student fields are visible only while the box is checked; hiding them does not clear
        // their text, but btnNext ignores them when the box is unchecked.
        _binding?.cbIsStudent?.setOnCheckedChangeListener { _, isChecked ->
            when {
                isChecked -> {
                    _binding?.tilStandard?.visible()
                    _binding?.tilSchoolName?.visible()
                }
                else -> {
                    _binding?.tilStandard?.gone()
                    _binding?.tilSchoolName?.gone()
                }
            }
        }

        _binding?.btnNext?.setOnClickListener {
            if (validation()) {
                // These stay empty for non-students, so text left in the hidden fields never
                // reaches the next step.
                var standard = ""
                var schoolName = ""
                if (_binding?.cbIsStudent?.isChecked == true) {
                    standard = _binding?.etStandard?.text.toString()
                    schoolName = _binding?.etSchoolName?.text.toString()
                }
                // The student state is sent as the string "1" or "0", not as a Boolean.
                val isStudent = if (_binding?.cbIsStudent?.isChecked == true) "1" else "0"
                (activity as LoginActivity).gotoRegisterThirdFragment(
                    prefix,
                    firstName,
                    middleName,
                    lastName,
                    mobile,
                    password,
                    dob,
                    email,
                    standard,
                    schoolName,
                    isStudent
                )
            }
        }

    }

    /**
     * Checks run in order and stop at the first failure, each showing a snackbar anchored on
     * btnNext: connectivity first, then a non-empty school name, but only for students; the
     * standard is not checked. For example, being offline with an empty school name shows only the
     * internet message.
     */
    private fun validation(): Boolean {
        return when {

            !Utils.isOnline(_context!!) -> {
                _binding?.btnNext?.snack("Internet is not available.")
                false
            }

            _binding?.cbIsStudent?.isChecked == true -> when {
                _binding?.etSchoolName?.text.toString().isEmpty() -> {
                    _binding?.btnNext?.snack("Please enter school name")
                    false
                }
                else -> true
            }

            else -> true
        }
    }


    /**
     * Releasing the binding before super lets the view hierarchy be freed while the fragment
     * instance itself stays alive.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}

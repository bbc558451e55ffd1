/*
 * Collects the first registration step (prefix, names, mobile, password, date of birth and an
 * optional email), checks it, and passes the values to the hosting LoginActivity. The view binding
 * is created in onViewCreated and cleared in onDestroyView, so every listener reaches the views
 * through the nullable _binding. The context is captured from the host activity in onCreateView
 * and later used by the date picker and the online check. Tapping Next runs validation first, and
 * the field texts are read and forwarded only when it returns true.
 */
package com.sytelin.scoremore.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.databinding.FragmentRegisterOneBinding
import com.sytelin.scoremore.utils.isValidEmail
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegisterOneFragment : Fragment(R.layout.fragment_register_one) {
    private var _binding: FragmentRegisterOneBinding? = null
    /**
     * Set from the host activity in onCreateView and never cleared here, so the !! uses below
     * depend on onCreateView having run.
     */
    private var _context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _context = activity
        // The layout id passed to the Fragment constructor makes the superclass inflate
        // fragment_register_one here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRegisterOneBinding.bind(view)

        // Tapping the prefix field opens the prefix spinner
        _binding?.etPrefix?.setOnClickListener {
            // performClick opens the spinner's dropdown, so the text field works as a visible
            // trigger for it.
            _binding?.spinnerPrefix?.performClick()
        }


        _binding?.spinnerPrefix?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int, id: Long
            ) {
                try {
                    // Spinners also report their initial selection when laid out, so etPrefix
                    // normally receives the first adapter item without a tap.
                    _binding?.etPrefix?.setText(parent.adapter.getItem(position).toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        _binding?.btnNext?.setOnClickListener {
            if (validation()) {
                val prefix = _binding?.etPrefix?.text.toString()
                val firstName = _binding?.etFirstName?.text.toString()
                val middleName = _binding?.etMiddleName?.text.toString()
                val lastName = _binding?.etLastName?.text.toString()
                val mobile = _binding?.etMobile?.text.toString()
                val password = _binding?.etPassword?.text.toString()
                val dob = _binding?.etDob?.text.toString()
                val email = _binding?.etEmail?.text.toString()

                (activity as LoginActivity).gotoRegisterTwoFragment(
                    prefix,
                    firstName,
                    middleName,
                    lastName,
                    mobile,
                    password,
                    dob,
                    email
                )
            }
        }

        _binding?.etDob?.setOnClickListener {
            // Today's date seeds the picker, and the same Calendar instance is overwritten by the
            // listener when a date is chosen.
            val myCalendar = Calendar.getInstance()
            val year = myCalendar.get(Calendar.YEAR)
            val month = myCalendar.get(Calendar.MONTH)
            val day = myCalendar.get(Calendar.DAY_OF_MONTH)
            val dateSetListener = DatePickerDialog.OnDateSetListener { _, year1, monthOfYear, dayOfMonth ->
                    myCalendar[Calendar.YEAR] = year1
                    // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is;
                    // picking the third month gives 2, which the MM pattern prints as 03.
                    myCalendar[Calendar.MONTH] = monthOfYear
                    myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val myFormat = "dd-MM-yyyy"
                    // Locale.US keeps the digits ASCII whatever the device locale is.
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    _binding?.etDob?.setText(sdf.format(myCalendar.time))
                }

            DatePickerDialog(_context!!,dateSetListener, year, month, day).show()
        }
    }

    private fun validation(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one snackbar appears
        // per tap. The order is connectivity, first, last and middle name, mobile, password, and
        // date of birth.
        if (!Utils.isOnline(_context!!)) {
            _binding?.btnNext?.snack("Internet is not available.")
            return false
        }
        if (_binding?.etFirstName?.text.toString().isEmpty()) {
            _binding?.btnNext?.snack("Please enter first name")
            return false
        } else if (_binding?.etLastName?.text.toString().isEmpty()) {
            _binding?.btnNext?.snack("Please enter last name")
            return false
        } else if (_binding?.etMiddleName?.text.toString().isEmpty()) {
            _binding?.btnNext?.snack("Please enter middle name")
            return false
        } else if (_binding?.etMobile?.text.toString().isEmpty()) {
            _binding?.btnNext?.snack("Please enter mobile number")
            return false
        } else if (_binding?.etMobile?.text.toString().length != 10) {
            _binding?.btnNext?.snack("Please enter valid mobile number")
            return false
        } else if (_binding?.etPassword?.text.toString().isEmpty()) {
            _binding?.btnNext?.snack("Please enter password")
            return false
        } else if (_binding?.etDob?.text.toString().isEmpty()) {
            _binding?.btnNext?.snack("Please enter date of birth")
            return false
        } else if (_binding?.etEmail?.text.toString().isNotEmpty()) {
            if (!isValidEmail(_binding?.etEmail?.text.toString())) {
                _binding?.btnNext?.snack("Please enter valid email")
                return false
            }
        }
        return true
    }


    override fun onDestroyView() {
        // Dropping the binding releases the destroyed views, and the listeners' ?. chains then do
        // nothing.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates a new instance of RegisterOneFragment with empty arguments.
         *
         * @param param1 Not used.
         * @return A new instance of fragment RegisterOneFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            RegisterOneFragment().apply {
                arguments = Bundle()
            }
    }
}

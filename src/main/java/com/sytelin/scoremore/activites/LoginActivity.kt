/*
 * Hosts login and a three-step registration flow in one container view. Login replaces whatever is
 * in the container and is not put on the back stack. Each registration step is added on top and
 * recorded on the back stack, so Back or Up returns to the previous step. The fields collected so
 * far are passed on through each step's newInstance, and the list grows at each step: eight
 * strings go into step two and eleven into step three.
 */
package com.sytelin.scoremore.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sytelin.scoremore.R
import com.sytelin.scoremore.databinding.ActivityLoginBinding
import com.sytelin.scoremore.fragments.LoginFragment
import com.sytelin.scoremore.fragments.RegisterOneFragment
import com.sytelin.scoremore.fragments.RegisterThirdFragment
import com.sytelin.scoremore.fragments.RegisterTwoFragment

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        gotoLoginFragment()

    }

    /**
     * Called from onCreate. replace clears the container, and because no back-stack entry is made,
     * Back cannot return to what was there before.
     */
    fun gotoLoginFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, LoginFragment.newInstance(""))
        transaction.commit()
    }

    fun gotoRegisterOneFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Uses add rather than replace, so the login fragment stays underneath. addToBackStack
        // lets one Back press remove this step and show login again.
        transaction.add(R.id.container, RegisterOneFragment.newInstance(""))
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Passes the eight step-one values unchanged into the second step's fragment.
     */
    fun gotoRegisterTwoFragment(
        prefix: String,
        firstName: String,
        middleName: String,
        lastName: String,
        mobile: String,
        password: String,
        dob: String,
        email: String
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.container,
            RegisterTwoFragment.newInstance(
                prefix, firstName, middleName, lastName, mobile, password, dob, email
            )
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Extends the step-two values with standard, schoolName and isStudent, which is passed as a
     * String rather than a Boolean.
     */
    fun gotoRegisterThirdFragment(
        prefix: String,
        firstName: String,
        middleName: String,
        lastName: String,
        mobile: String,
        password: String,
        dob: String,
        email: String,
        standard: String,
        schoolName: String,
        isStudent: String
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.container,
            RegisterThirdFragment.newInstance(
                prefix, firstName, middleName, lastName, mobile, password, dob, email, standard, schoolName, isStudent
            )
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends Up through the back handling, so it pops one registration step while the back
        // stack has entries and closes the activity once it is empty.
        onBackPressed()
        return true
    }
}

/*
 * Collects the last registration step (address, state, city and pincode) and submits it together
 * with the personal details passed in from the earlier steps. Those details arrive as bundle
 * strings set by newInstance and are copied to fields in onAttach. Once the view exists, states
 * are fetched, and picking a state fetches that state's cities. Each list backs a searchable
 * picker dialog that writes the chosen name to its field and keeps the chosen id. Submit runs
 * validation and then sends everything, plus the device id, in one registration call. A progress
 * dialog opens before each network call and closes in both of its callbacks; on success the back
 * stack is emptied and the host activity shows its login screen.
 */
package com.sytelin.scoremore.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sytelin.scoremore.R
import com.sytelin.scoremore.activites.LoginActivity
import com.sytelin.scoremore.apimodels.CityResponse
import com.sytelin.scoremore.apimodels.CityResponseItem
import com.sytelin.scoremore.apimodels.RegisterResponse
import com.sytelin.scoremore.apimodels.ResponseItem
import com.sytelin.scoremore.apimodels.StateResponse
import com.sytelin.scoremore.databinding.FragmentRegisterThirdBinding
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.snack

import `in`.galaxyofandroid.spinerdialog.OnSpinerItemClick
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The layout id passed to the constructor makes the base class inflate the view, so onViewCreated
 * only has to bind it.
 */
class RegisterThirdFragment : Fragment(R.layout.fragment_register_third) {


    /**
     * Holds the host activity, captured in onCreateView; validation and submit dereference it with
     * !!, so they rely on the view having been created.
     */
    private var _context: Context? = null

    /**
     * Both pickers stay null until their list has loaded, so tapping the state or city field
     * before then does nothing.
     */
    private var spinnerDialogState: SpinnerDialog? = null
    private var spinnerDialogCity: SpinnerDialog? = null
    /**
     * Each name list holds one entry per item of its list, in the same order, so a picker position
     * indexes straight into these.
     */
    private var stateList: List<ResponseItem?>? = null
    private var cityList: List<CityResponseItem?>? = null
    private val stateNameList = ArrayList<String>()
    private val cityNameList = ArrayList<String>()
    /**
     * These ids are what the registration sends, not the displayed names; cityId is emptied
     * whenever a new state is picked.
     */
    private var stateId = ""
    private var cityId = ""

    /**
     * Details from the earlier registration steps, filled from the arguments in onAttach and
     * passed unchanged to register.
     */
    var prefix = ""
    var firstName = ""
    var middleName = ""
    var lastName = ""
    var mobile = ""
    var password = ""
    var dob = ""
    var email = ""
    var standard = ""
    var schoolName = ""
    var isStudent = ""


    /**
     * Non-null only between onViewCreated and onDestroyView; callbacks that arrive outside that
     * window touch no views, because every access is null-safe.
     */
    private var _binding: FragmentRegisterThirdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Kept for the progress dialog and the online check.
        _context = activity

        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRegisterThirdBinding.bind(view)

        // States are requested on every view creation, so returning to this screen fetches them
        // again and rebuilds the state picker.
        getState()

        _binding?.etState?.setOnClickListener {
            spinnerDialogState?.showSpinerDialog()
        }

        _binding?.etCity?.setOnClickListener {
            spinnerDialogCity?.showSpinerDialog()
        }


        _binding?.btnSubmit?.setOnClickListener {
            if (validation()) {
                val address = _binding?.etAddress?.text.toString()
                val pinCode = _binding?.etPincode?.text.toString()

                // Closed by either register callback; validation has already confirmed the device
                // is online.
                Utils.startProgressDialog(_context!!)

                // State and city go as the ids chosen in the pickers, while address and pincode go
                // as typed.
                register(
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
                    isStudent,
                    address,
                    state = stateId,
                    city = cityId,
                    pincode = pinCode
                )
            }
        }
    }

    /**
     * Checks connectivity, then address, state, city, pincode presence and pincode length, in that
     * order. It stops at the first failure and shows a single message for it. State and city are
     * judged by the text in their fields.
     */
    private fun validation(): Boolean {
        val address = _binding?.etAddress?.text.toString()
        val state = _binding?.etState?.text.toString()
        val city = _binding?.etCity?.text.toString()
        val pinCode = _binding?.etPincode?.text.toString()

        if (!Utils.isOnline(_context!!)) {
            _binding?.btnSubmit?.snack("Internet is not available.")
            return false

        } else if (address.isEmpty()) {
            _binding?.btnSubmit?.snack("Please enter address")
            return false

        } else if (state.isEmpty()) {
            _binding?.btnSubmit?.snack("Please select state")
            return false

        } else if (city.isEmpty()) {
            _binding?.btnSubmit?.snack("Please select city")
            return false

        } else if (pinCode.isEmpty()) {
            _binding?.btnSubmit?.snack("Please enter pincode")
            return false

        } else if (pinCode.length != 6) {
            _binding?.btnSubmit?.snack("Please enter valid pincode")
            return false

        } else {
            return true
        }
    }

    /**
     * Runs before onCreateView, so these fields are set before any submit can happen. A key absent
     * from the arguments gives the text "null", because toString on a null String? returns that.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        prefix = arguments?.getString("prefix").toString()
        firstName = arguments?.getString("firstName").toString()
        middleName = arguments?.getString("middleName").toString()
        lastName = arguments?.getString("lastName").toString()
        mobile = arguments?.getString("mobile").toString()
        password = arguments?.getString("password").toString()
        dob = arguments?.getString("dob").toString()
        email = arguments?.getString("email").toString()
        standard = arguments?.getString("standard").toString()
        schoolName = arguments?.getString("schoolName").toString()
        isStudent = arguments?.getString("isStudent").toString()
    }


    /**
     * Loads the states and rebuilds the state name list and picker from the response. On an
     * unsuccessful response or one without data, the only effect is closing the progress dialog.
     */
    private fun getState() {
        _context?.let { Utils.startProgressDialog(it) }

        WebServiceHelper.getInstance().getState()
            .enqueue(object : Callback<StateResponse> {
                override fun onResponse(
                    call: Call<StateResponse>,
                    response: Response<StateResponse>
                ) {
                    Utils.stopProgressDialog()
                    if (response.isSuccessful) {
                        val stateResponse = response.body()

                        val data = stateResponse?.data

                        if (data != null) {
                            stateList = data.response
                            // Cleared first so that a refetch does not append duplicates to the
                            // names shown.
                            stateNameList.clear()

                            val responseItem = data.response
                            responseItem?.forEach {
                                val name = it?.name
                                // A null item or name still adds an entry, the text "null", which
                                // keeps positions aligned with stateList.
                                stateNameList.add(name.toString())
                            }

                            // A new dialog is built for each response, over the name list as just
                            // loaded.
                            spinnerDialogState = SpinnerDialog(
                                activity,
                                stateNameList,
                                "Select State"
                            )
                            spinnerDialogState?.setCancellable(true) // for cancellable
                            spinnerDialogState?.setShowKeyboard(false)

                            spinnerDialogState?.bindOnSpinerListener(object : OnSpinerItemClick {
                                override fun onClick(item: String, position: Int) {
                                    _binding?.etState?.setText(item)
                                    // Example: items A with id 5 and B with id 9 give the names A
                                    // and B; picking position 1 sets stateId to "9" and then loads
                                    // the cities of "9".
                                    stateId = stateList?.get(position)?.id.toString()
                                    // A city of the state picked before no longer applies.
                                    _binding?.etCity?.setText("")
                                    cityId = ""

                                    stateList?.get(position)?.id?.let { getCity(it) }
                                }

                            })
                        }
                    }
                }

                // A failure is silent apart from closing the dialog, so the state picker stays as
                // it was, or stays null on the first load.
                override fun onFailure(call: Call<StateResponse>, t: Throwable) {
                    Utils.stopProgressDialog()
                }
            })
    }

    /**
     * Follows the same steps as getState, but the picker it builds replaces any city picker left
     * from a previously chosen state.
     */
    private fun getCity(stateId: String) {
        _context?.let { Utils.startProgressDialog(it) }

        WebServiceHelper.getInstance().getCity(stateId)
            .enqueue(object : Callback<CityResponse> {
                override fun onResponse(
                    call: Call<CityResponse>,
                    response: Response<CityResponse>
                ) {
                    Utils.stopProgressDialog()

                    if (response.isSuccessful) {
                        val cityResponse = response.body()
                        val data = cityResponse?.data
                        if (data != null) {
                            cityList = data.response
                            // Cleared so that the cities of a previously picked state are not
                            // shown alongside the new ones.
                            cityNameList.clear()

                            val responseItem = data.response
                            responseItem?.forEach {
                                val name = it?.name
                                cityNameList.add(name.toString())
                            }

                            spinnerDialogCity = SpinnerDialog(
                                activity,
                                cityNameList,
                                "Select City"
                            )
                            spinnerDialogCity?.setCancellable(true) // for cancellable
                            spinnerDialogCity?.setShowKeyboard(false)

                            spinnerDialogCity?.bindOnSpinerListener(object : OnSpinerItemClick {
                                override fun onClick(item: String, position: Int) {
                                    _binding?.etCity?.setText(item)
                                    // The position indexes cityList in step with cityNameList, as
                                    // it does for states.
                                    cityId = cityList?.get(position)?.id.toString()
                                    Log.e("onClick", item + cityList?.get(position)?.name)
                                }

                            })
                        }
                    }
                }

                override fun onFailure(call: Call<CityResponse>, t: Throwable) {
                    Utils.stopProgressDialog()
                }
            })
    }


    /**
     * Dropping the binding here lets pending network callbacks finish without touching views that
     * no longer exist.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Sends every field plus the device's Android id as hardwareid. Success needs both an HTTP 200
     * and a status of 200 inside the body; every other outcome shows a message and stays on this
     * screen with the form intact.
     */
    private fun register(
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
        isStudent: String,
        address: String,
        state: String,
        city: String,
        pincode: String
    ) {

        WebServiceHelper.getInstance()
            .register(
                nameprefix = prefix,
                firstname = firstName,
                middlename = middleName,
                lastname = lastName,
                mobile = mobile,
                password = password,
                birthdate = dob,
                isstudent = isStudent,
                standard = standard,
                schoolname = schoolName,
                city = city,
                state = state,
                pincode = pincode,
                address = address,
                email = email,
                hardwareid = Utils.getAndroidId()
            )
            .enqueue(object : Callback<RegisterResponse> {
                override fun onResponse(
                    call: Call<RegisterResponse>,
                    response: Response<RegisterResponse>
                ) {
                    Utils.stopProgressDialog()
                    Log.e("login", response.message())
                    if (response.isSuccessful) {
                        val responseBody = response.body()


                        // isSuccessful accepts any 2xx code, so an HTTP 201 lands in the else
                        // branch below and only its result text is shown.
                        if (response.code() == 200) {

                            // The body's own status decides, so an HTTP 200 carrying status 400
                            // shows the server's result text and stays here.
                            if (response.body()?.data?.status == 200) {
                                _binding?.btnSubmit?.snack(responseBody?.data?.result.toString())
                                // Nothing is shown once the user has left this screen.
                                val hostActivity = activity ?: return
                                val fm = hostActivity.supportFragmentManager
                                // clear the registration steps before returning to login
                                for (i in 0 until fm.backStackEntryCount) {
                                    // The range is fixed when the loop starts, so one pop is
                                    // queued per entry present now; each argument-free
                                    // popBackStack runs asynchronously and removes the top entry.
                                    fm.popBackStack()
                                }
                                (activity as LoginActivity).gotoLoginFragment()

                            } else {
                                _binding?.btnSubmit?.snack(responseBody?.data?.result.toString())

                            }
                        } else {
                            _binding?.btnSubmit?.snack(responseBody?.data?.result.toString())

                        }
                    } else {
                        // Reached for non-2xx codes, where Retrofit parses no body, so a fixed
                        // message is shown instead.
                        _binding?.btnSubmit?.snack("Something went wrong!")
                    }
                }

                // Network and parsing errors end here; the form keeps its contents, so the user
                // can submit again.
                override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                    Log.e("login", t.toString())
                    t.printStackTrace()
                    _binding?.btnSubmit?.snack("Something went wrong!")
                    Utils.stopProgressDialog()
                }
            })
    }

    companion object {
        /**
         * Stores each detail under the key that onAttach reads; a key renamed on one side only
         * makes that field arrive as "null".
         */
        @JvmStatic
        fun newInstance(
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
        ): RegisterThirdFragment {
            val fragment = RegisterThirdFragment()
            val args = Bundle()
            args.putString("prefix", prefix)
            args.putString("firstName", firstName)
            args.putString("middleName", middleName)
            args.putString("lastName", lastName)
            args.putString("mobile", mobile)
            args.putString("password", password)
            args.putString("dob", dob)
            args.putString("email", email)
            args.putString("standard", standard)
            args.putString("schoolName", schoolName)
            args.putString("isStudent", isStudent)
            fragment.arguments = args
            return fragment
        }
    }
}

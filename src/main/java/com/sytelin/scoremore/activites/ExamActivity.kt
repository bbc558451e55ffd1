/*
 * Runs a timed multiple-choice exam. It fetches the questions from a web service and shows them
 * one at a time, each with a 30-second countdown. Each choice is stored on its question item as
 * 1–4, or 0 for none, and on Submit the question ids and answers are sent back. Control runs from
 * getQuestion to setQuestionData for each question shown. The Next and Previous buttons move
 * questionIndex, and when the countdown ends it clicks Next for the user. All of these share one
 * timer, which setQuestionData restarts.
 */
package com.sytelin.scoremore.activites

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.DiscountQuestionResponse
import com.sytelin.scoremore.apimodels.DiscountQuestionResponseItem
import com.sytelin.scoremore.apimodels.TestCompleteResponse
import com.sytelin.scoremore.databinding.ActivityExamBinding
import com.sytelin.scoremore.utils.AlertDialogHelper
import com.sytelin.scoremore.utils.snack
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExamBinding

    /**
     * The one countdown for the screen: setupProgress creates it once, setQuestionData restarts it
     * for each question, and both Submit and onDestroy cancel it.
     */
    var timer: CountDownTimer? = null

    /**
     * Stays null until the first successful question response; each item's givenAnswer holds the
     * recorded choice.
     */
    private var questionList: ArrayList<DiscountQuestionResponseItem?>? = null

    /**
     * Position of the shown question in questionList; the Next and Previous handlers keep it
     * between 0 and the last index.
     */
    private var questionIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        getQuestion()
        // The button label, not the index, decides between submitting and advancing, so on the
        // last question it takes two clicks: one to relabel and one to submit.
        binding.btnNext.setOnClickListener {
            if (binding.btnNext.text.toString() == "Submit") {
                timer?.cancel()
                // A selection changed after the label turned to Submit is kept too.
                questionList?.getOrNull(questionIndex)?.givenAnswer = getSelected()
                // Two lists built in question order, so three questions answered 2, none and 4
                // give answerList [2, 0, 4].
                val questionListForApi = ArrayList<Int>()
                val answerList = ArrayList<Int>()
                questionList?.forEach {
                    it?.id?.toInt()?.let { it1 -> questionListForApi.add(it1) }
                    it?.let { it1 -> answerList.add(it1.givenAnswer) }
                }
                submitTest(questionListForApi, answerList)
                Log.e("AnswerList", "$questionListForApi:$answerList")
            } else {
                // If the list is null, the fallback 0 makes index 0 count as the last question.
                // With five questions, indexes 0 to 3 advance and index 4 takes the else branch.
                if (questionIndex != (questionList?.size?.minus(1) ?: 0)) {
                    // The choice is saved before the index moves, so it belongs to the question
                    // that was on screen.
                    questionList?.get(questionIndex)?.givenAnswer = getSelected()
                    questionIndex++
                    setQuestionData(getLatestQuestion())
                    Log.e("ListAnswer", Gson().toJson(questionList))
                } else {
                    questionList?.getOrNull(questionIndex)?.givenAnswer = getSelected()
                    binding.btnNext.text = "Submit"
                }
            }
        }
        // Nothing happens on the first question, so the index never drops below 0.
        binding.btnPrevious.setOnClickListener {
            if (questionIndex != 0) {
                questionIndex--
                // Going back leaves the last question, so the button advances again.
                binding.btnNext.text = "Next"
                setQuestionData(getLatestQuestion())
            }
        }
        setupProgress()
    }

    override fun onDestroy() {
        // A running countdown would otherwise still click Next on the closed screen.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupProgress() {
        if (timer == null) {
            // Counts 30,000 ms in 1,000 ms steps; a tick with 29,400 ms left shows 29, as integer
            // division drops the remainder.
            timer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val count = (millisUntilFinished / 1000).toInt()
                    binding.progressBar.progress = count
                    binding.tvProgress.text = count.toString()
                    Log.e("Timer", (millisUntilFinished / 1000).toString())
                }

                // Moves on to the next question when the time runs out
                override fun onFinish() {
                    // On the last question this click turns the button into Submit, or submits once
                    // it reads Submit. Submitting cancels the timer, so it does not submit again.
                    binding.btnNext.performClick()
                    Log.e("Timer", "Done")
                }

            }
        }
    }

    /**
     * Turns the checked radio button into its answer number, so an unchecked group gives 0.
     */
    private fun getSelected(): Int {
        return when (binding.rgQuestion.checkedRadioButtonId) {
            R.id.rbQuestionOne -> 1
            R.id.rbQuestionTwo -> 2
            R.id.rbQuestionThree -> 3
            R.id.rbQuestionFour -> 4
            else -> 0
        }
    }

    /**
     * Sends the device id and the stored user id, or "0" when no user data exists. A
     * non-successful response only closes the progress dialog.
     */
    private fun getQuestion() {
        Utils.startProgressDialog(this)
        WebServiceHelper.getInstance().discountQuestion(
            Utils.getAndroidId(), if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0"
        ).enqueue(object : Callback<DiscountQuestionResponse> {
            override fun onResponse(
                call: Call<DiscountQuestionResponse>,
                response: Response<DiscountQuestionResponse>
            ) {
                Utils.stopProgressDialog()
                if (response.isSuccessful) {
                    questionList = response.body()?.data?.response
                    // Shows whichever question questionIndex points at, which is the first one on
                    // a fresh screen.
                    setQuestionData(getLatestQuestion())
                }
            }

            override fun onFailure(call: Call<DiscountQuestionResponse>, t: Throwable) {
                t.stackTrace
                Utils.stopProgressDialog()
                binding.btnNext.snack("Something went wrong!")
            }

        })
    }

    /**
     * joinToString uses its default ", " separator, so the ids [3, 7] are sent as "3, 7".
     */
    private fun submitTest(questionListForApi: List<Int>, answerList: List<Int>) {
        Utils.startProgressDialog(this)

        WebServiceHelper.getInstance().testComplete(
            Utils.getAndroidId(),
            if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0",
            questionListForApi.joinToString { it.toString() },
            answerList.joinToString { it.toString() }
        ).enqueue(object : Callback<TestCompleteResponse> {
            override fun onResponse(
                call: Call<TestCompleteResponse>,
                response: Response<TestCompleteResponse>
            ) {
                Utils.stopProgressDialog()
                if (response.isSuccessful) {
                    // On success, the first response item's message and the answered questionList
                    // go to ExamSubmitActivity, and this screen finishes so back does not return
                    // to the exam.
                    response.body()?.data?.response?.get(0)?.let { item ->
                        Intent(this@ExamActivity, ExamSubmitActivity::class.java).also {
                            it.putParcelableArrayListExtra("ExamResult", questionList)
                            it.putExtra("Message", item.message)
                            startActivity(
                                it
                            )
                            finish()
                        }
                    }
                } else {
                    // For an unsuccessful response the first result entry is shown as a snackbar,
                    // when the body holds one.
                    response.body()?.data?.result?.get(0)?.let {
                        binding.btnNext.snack(it.toString())
                    }
                }
            }

            override fun onFailure(call: Call<TestCompleteResponse>, t: Throwable) {
                t.stackTrace
                Utils.stopProgressDialog()
                binding.btnNext.snack("Something went wrong!")
            }
        })
    }

    /**
     * Requires questionList to be loaded and questionIndex in range; otherwise the !! or get
     * throws.
     */
    private fun getLatestQuestion(): DiscountQuestionResponseItem {
        return questionList?.get(questionIndex)!!
    }

    /**
     * The toolbar's home button also arrives here through onOptionsItemSelected. Only "yes" calls
     * the default back handling and leaves the exam, while Cancel keeps the exam and its timer
     * running.
     */
    override fun onBackPressed() {
        AlertDialogHelper(
            this, "Warning", "Are you sure to exit from exam?", isPositiveBtnVisible = true
        ).apply {
            positiveButton("yes") {
                super.onBackPressed()
            }
            negativeButton("Cancel") {
            }
        }.create().show()
    }

    /**
     * Cancelling first makes start count from the full 30 seconds again for every question shown.
     * The option list needs at least four entries, one per radio button.
     */
    private fun setQuestionData(discountQuestionResponseItem: DiscountQuestionResponseItem) {
        timer?.cancel()
        timer?.start()
        binding.tvQuestion.text = discountQuestionResponseItem.question
        binding.tvQuestionCount.text = "Question No: ${questionIndex + 1}"
        binding.rbQuestionOne.isChecked = false
        binding.rbQuestionTwo.isChecked = false
        binding.rbQuestionThree.isChecked = false
        binding.rbQuestionFour.isChecked = false
        // Clearing the group makes getSelected return 0 until the user picks again, unless the
        // question already holds an answer, which is checked again.
        binding.rgQuestion.clearCheck()
        // givenAnswer minus 1 maps answers 1–4 onto this list, so 3 checks rbQuestionThree. An
        // unanswered 0 gives -1, for which getOrNull returns null, so no button is checked.
        listOf(R.id.rbQuestionOne, R.id.rbQuestionTwo, R.id.rbQuestionThree, R.id.rbQuestionFour)
            .getOrNull(discountQuestionResponseItem.givenAnswer - 1)?.let { binding.rgQuestion.check(it) }
        binding.rbQuestionOne.text = discountQuestionResponseItem.option?.get(0)
        binding.rbQuestionTwo.text = discountQuestionResponseItem.option?.get(1)
        binding.rbQuestionThree.text = discountQuestionResponseItem.option?.get(2)
        binding.rbQuestionFour.text = discountQuestionResponseItem.option?.get(3)
        // The group's tag carries the id of the question on screen.
        binding.rgQuestion.tag = discountQuestionResponseItem.id
    }
}

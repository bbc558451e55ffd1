/*
 * Runs a multiple-choice exam passed in through the intent, one question at a time, and posts the
 * chosen answers for a chapter to the web service. onCreate reads the question list and the
 * chapter id, shows question 0, and wires the Next and Previous buttons. Both buttons move
 * questionIndex and then call setQuestionData, which redraws the text and options and re-checks
 * any stored answer. Next saves getSelected() into the current item's givenAnswer before moving,
 * and on the last question changes its label to Submit, so the label itself carries the mode.
 * Submit gathers ids and answers into two lists and hands them to submitTest, which closes the
 * screen on a 200 status.
 */
package com.sytelin.scoremore.activites

import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.sytelin.scoremore.R
import com.sytelin.scoremore.apimodels.ExamItem
import com.sytelin.scoremore.apimodels.VideoExamSubmitResponse
import com.sytelin.scoremore.databinding.ActivityExamBinding
import com.sytelin.scoremore.utils.AlertDialogHelper
import com.sytelin.scoremore.utils.Utils
import com.sytelin.scoremore.utils.WebServiceHelper
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.snack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoExamActivity : AppCompatActivity() {
    private lateinit var binding: ActivityExamBinding

    /**
     * Position in exam of the question on screen; the Next and Previous handlers keep it between 0
     * and the last index.
     */
    private var questionIndex = 0
    var exam: ArrayList<ExamItem>? = null

    var timer: CountDownTimer? = null
    /**
     * Sent with every submission; onCreate sets it from the ChapterId extra and throws if that
     * extra is absent.
     */
    var chapterId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        exam = intent.getParcelableArrayListExtra("VideoExam")
        chapterId = intent.getStringExtra("ChapterId")!!

        // Set first question
        exam?.get(0)?.let {
            setQuestionData(it)
        }

        binding.btnNext.setOnClickListener {
            // The button's label is the only state that tells Submit from Next, and it becomes
            // Submit only once the last question has been reached.
            if (binding.btnNext.text.toString() == "Submit")
            {
                // A selection changed after the label turned to Submit is kept too.
                exam?.getOrNull(questionIndex)?.givenAnswer = getSelected()
                var questionCodeList : ArrayList<Int> = arrayListOf()
                var answerList : ArrayList<Int> = arrayListOf()
                // Ids and answers are gathered in list order; an item whose id or givenAnswer is
                // null adds nothing to the matching list.
                exam?.forEach {

                    it?.id?.let {
                        questionCodeList.add(it.toInt())
                    }

                    it?.givenAnswer?.let {
                        answerList.add(it)
                    }
                }

                submitTest(questionCodeList, answerList)

                android.util.Log.e("AnswerList", questionCodeList.toString()+":"+answerList.toString())
            }else{

                // With 3 questions the last index is 2, so indices 0 and 1 advance and index 2
                // switches the label; a null exam compares against 0.
                if (questionIndex != (exam?.size?.minus(1) ?: 0)) {

                    // Next writes givenAnswer. setQuestionData checks the stored answer again on a
                    // revisited question.
                    exam?.get(questionIndex)?.givenAnswer = getSelected()

                    questionIndex += 1
                    setQuestionData(getLatestQuestion())
                } else {
                    exam?.get(questionIndex)?.givenAnswer = getSelected()
                    binding.btnNext.text = "Submit"
                }
            }
        }

        binding.btnPrevious.setOnClickListener {
            if (questionIndex != 0) {
                questionIndex -= 1
                // Going back leaves the last question, so the button advances again.
                binding.btnNext.text = "Next"
                setQuestionData(getLatestQuestion())
            }
        }

        binding.progressBar.gone()
        binding.tvProgress.gone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps the checked radio button to a 1-based option number; no selection, or any other id,
     * gives 0, so an untouched question is stored as 0.
     */
    private fun getSelected(): Int {

        return when (binding.rgQuestion.checkedRadioButtonId) {
            R.id.rbQuestionOne -> 1
            R.id.rbQuestionTwo -> 2
            R.id.rbQuestionThree -> 3
            R.id.rbQuestionFour -> 4
            else -> {
                0
            }
        }

    }


    private fun submitTest(questionListForApi: List<Int>, answerList: List<Int>) {

        Utils.startProgressDialog(this)

        // joinToString's default separator is ", ", so ids 5 and 7 become "5, 7"; answers use the
        // same form and match ids by position.
        val questionString = questionListForApi.joinToString {
            it.toString()
        }
        val answerString = answerList.joinToString {
            it.toString()
        }

        // Uses "0" as the user id when no user data is stored.
        val userId = if (Utils.getUserData() != null) Utils.getUserData()!!.userid else "0"

        WebServiceHelper.getInstance().submitVideoExam(userId, Utils.getAndroidId(), chapterId, questionString, answerString).enqueue(object : Callback<VideoExamSubmitResponse> {
            override fun onResponse(call: Call<VideoExamSubmitResponse>, response: Response<VideoExamSubmitResponse>) {
                Utils.stopProgressDialog()

                // The exam closes only on a successful response whose data status is 200; any
                // other successful body leaves the screen open.
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == 200)
                    {
                        finish()
                    }
                }else{
                    val errorMsg = response.body()?.data?.result?.get(0)
                    if (errorMsg != null) {
                        binding.btnNext.snack(errorMsg.toString())
                    }
                }
            }

            override fun onFailure(call: Call<VideoExamSubmitResponse>, e: Throwable) {
                e.stackTrace
                Utils.stopProgressDialog()
                binding.btnNext.snack("Something went wrong!")

            }
        })
    }


    /**
     * Throws if exam is null; callers reach it only after moving questionIndex within the list's
     * bounds.
     */
    private fun getLatestQuestion(): ExamItem {
        return exam?.get(questionIndex)!!
    }

    /**
     * Back, including the toolbar's Up through onOptionsItemSelected, asks for confirmation first;
     * only the yes button calls the default back handling, which ends the screen.
     */
    override fun onBackPressed() {
        val builder = AlertDialogHelper(
            this,
            "Warning",
            "Are you sure to exit from exam?",
            true
        )

        builder.positiveButton("yes"){
            super.onBackPressed()
        }

        builder.negativeButton("Cancel"){

        }
        builder.create().show()
    }

    /**
     * The question number shown is questionIndex + 1, so questionIndex must be updated before this
     * is called.
     */
    private fun setQuestionData(examItem: ExamItem) {
        timer?.cancel()
        timer?.start()

        binding.tvQuestion.text = examItem.question
        binding.tvQuestionCount.text = "Question No: " + (questionIndex + 1)

        binding.rbQuestionOne.isChecked = false
        binding.rbQuestionTwo.isChecked = false
        binding.rbQuestionThree.isChecked = false
        binding.rbQuestionFour.isChecked = false

        // Resets the group's checked id, so getSelected gives 0 for an untouched question; an
        // answered one is checked again.
        binding.rgQuestion.clearCheck()
        // A givenAnswer of 2 picks index 1, rbQuestionTwo; null or 0 gives index -1, which
        // getOrNull turns into no check.
        listOf(R.id.rbQuestionOne, R.id.rbQuestionTwo, R.id.rbQuestionThree, R.id.rbQuestionFour)
            .getOrNull((examItem.givenAnswer ?: 0) - 1)?.let { binding.rgQuestion.check(it) }

        binding.rbQuestionOne.text = examItem.option1
        binding.rbQuestionTwo.text = examItem.option2
        binding.rbQuestionThree.text = examItem.option3
        binding.rbQuestionFour.text = examItem.option4

        binding.rgQuestion.tag = examItem.id

    }
}

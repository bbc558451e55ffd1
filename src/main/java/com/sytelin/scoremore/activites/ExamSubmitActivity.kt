/*
 * Shows the answers from a submitted exam in a list, then switches to a thank-you screen when the
 * user continues. The intent extras "ExamResult" (a parcelable list of questions) and "Message"
 * are read once in onCreate, kept in the two public fields, and used later by the list adapter and
 * by the continue button. Both the toolbar's Up arrow and the dashboard button just finish the
 * activity.
 */
package com.sytelin.scoremore.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytelin.scoremore.adapters.ExamAnswerAdapter
import com.sytelin.scoremore.apimodels.DiscountQuestionResponseItem
import com.sytelin.scoremore.databinding.ActivityExamSubmitBinding
import com.sytelin.scoremore.utils.gone
import com.sytelin.scoremore.utils.visible

class ExamSubmitActivity : AppCompatActivity() {


    /**
     * Stays empty unless the intent carries extras, and is only shown after the continue button is
     * pressed.
     */
    var message: String = ""
    private lateinit var binding: ActivityExamSubmitBinding
    var questionList: ArrayList<DiscountQuestionResponseItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExamSubmitBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)

        // If any extras are present, both keys must be present, because each read uses !! and
        // throws on a missing value.
        if (intent.extras != null) {

            questionList = intent.extras?.getParcelableArrayList<DiscountQuestionResponseItem>("ExamResult")!!
            message = intent.extras?.getString("Message")!!
        }

        // With no extras the list stays null, so the RecyclerView gets no layout manager or
        // adapter.
        questionList?.let { list ->

            binding.rvQuestion.layoutManager = LinearLayoutManager(this)
            val adapter = ExamAnswerAdapter(list)
            binding.rvQuestion.adapter = adapter

        }

        // Swaps the answer list for the purchase layout and starts its animation. The message is
        // set only at this point, not in onCreate.
        binding.btnContinue.setOnClickListener {

            binding.layoutExamResult.gone(isInvisible = false)
            binding.layoutPurchase.visible()
            binding.lottieAnim.playAnimation()
            binding.tvThankYou.text = message

        }

        binding.btnGoToDashboard.setOnClickListener {

            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

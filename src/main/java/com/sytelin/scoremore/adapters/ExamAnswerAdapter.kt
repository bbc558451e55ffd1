/*
 * Lists exam questions with the correct option and the option the user chose. Both answer fields
 * are one-based indexes into the item's option list, so each is reduced by one before the lookup.
 * A given answer of 0 means the question was skipped.
 */
package com.sytelin.scoremore.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sytelin.scoremore.apimodels.DiscountQuestionResponseItem
import com.sytelin.scoremore.databinding.RowExamAnswerBinding

class ExamAnswerAdapter(
    private val list: ArrayList<DiscountQuestionResponseItem>,
) : RecyclerView.Adapter<ExamAnswerAdapter.ExamAnswerViewHolder>() {
    inner class ExamAnswerViewHolder(private val itemBinding: RowExamAnswerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(discountQuestionResponseItem: DiscountQuestionResponseItem) {
            itemBinding.tvQuestion.text = discountQuestionResponseItem.question
            // The answer is converted to Int and shifted to zero-based, so an answer of "2" shows
            // option[1], the second option. A null option list leaves the text null.
            itemBinding.tvRightAnswer.text =
                discountQuestionResponseItem.option?.get(discountQuestionResponseItem.answer.toInt() - 1)
            // A givenAnswer of 3 shows option[2], and 0 shows the "No Answer given" text in its
            // place.
            if (discountQuestionResponseItem.givenAnswer == 0)
                itemBinding.tvYourAnswer.text =  "No Answer given"
            else
                itemBinding.tvYourAnswer.text =  discountQuestionResponseItem.option?.get(discountQuestionResponseItem.givenAnswer - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamAnswerViewHolder {
        val itemBinding =
            RowExamAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExamAnswerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ExamAnswerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}

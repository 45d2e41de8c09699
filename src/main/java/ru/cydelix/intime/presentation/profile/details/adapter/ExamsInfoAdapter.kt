/*
 * Shows the upcoming exams section as one SingleAdapter item. Its holder passes the whole exam
 * list to examsUpcomingView on every bind, and a click on the section name calls
 * onMoreDetailsClick. The click listener is set once in the holder's init, not on each bind.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.View
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemProfileExamsSectionBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.profile.model.ExamInfo

class ExamsInfoAdapter(
    private val onMoreDetailsClick: () -> Unit
) : SingleAdapter<List<ExamInfo>>(R.layout.item_profile_exams_section) {

    override fun createViewHolder(view: View): SingleViewHolder<List<ExamInfo>> {
        return ExamsViewHolder(view)
    }

    inner class ExamsViewHolder(view: View) : SingleViewHolder<List<ExamInfo>>(view) {

        private val viewBinding = ItemProfileExamsSectionBinding.bind(view)

        init {
            initView()
        }

        override fun bind(data: List<ExamInfo>) {
            viewBinding.examsUpcomingView.setExams(data)
        }

        private fun initView() {
            viewBinding.examsSectionName.setOnClickListener {
                onMoreDetailsClick()
            }
        }

    }
}

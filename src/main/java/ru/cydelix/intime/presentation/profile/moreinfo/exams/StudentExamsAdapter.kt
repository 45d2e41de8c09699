/*
 * Shows a list of ExamInfo entries in a RecyclerView, with one item_student_exam row per entry.
 * onCreateViewHolder inflates a row, and onBindViewHolder fetches the item at that position and
 * passes it to the holder, which fills in the two text fields. DIFF lets ListAdapter compare each
 * newly submitted list against the previous one.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.exams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemStudentExamBinding
import ru.cydelix.intime.presentation.profile.model.ExamInfo

internal class StudentExamsAdapter : ListAdapter<ExamInfo, StudentExamsAdapter.StudentExamViewHolder>(DIFF) {

    inner class StudentExamViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder, so repeated bind calls reuse the same view
         * references.
         */
        private val viewBinding: ItemStudentExamBinding = ItemStudentExamBinding.bind(view)

        fun bind(item: ExamInfo) {
            viewBinding.run {
                studentExamName.setText(item.name)
                // item.type is a string resource id, resolved through the row's own context.
                studentExamType.setText(root.context.getString(item.type))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StudentExamsAdapter.StudentExamViewHolder = StudentExamViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_student_exam, parent, false),
    )

    override fun onBindViewHolder(holder: StudentExamViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ExamInfo>() {
            // Items are matched by full equality, so an entry with any changed field is treated as
            // removed and reinserted rather than updated in place.
            override fun areItemsTheSame(oldItem: ExamInfo, newItem: ExamInfo): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ExamInfo, newItem: ExamInfo): Boolean =
                oldItem == newItem
        }
    }
}

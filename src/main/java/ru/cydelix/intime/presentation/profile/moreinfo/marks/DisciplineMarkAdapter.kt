/*
 * Shows DisciplineAttestation items as item_exam_grade rows. ListAdapter diffs each submitted list
 * with DIFF, so only rows whose items changed are rebound. Each row takes its colour from the mark
 * and turns both the control/load type and the mark into text through their display-name string
 * resources.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.marks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.cydelix.domain.user.model.discipline.DisciplineAttestation
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemExamGradeBinding
import ru.cydelix.intime.presentation.common.extensions.getDisplayNameRes
import ru.cydelix.intime.presentation.common.extensions.getMarkColorRes

class DisciplineMarkAdapter :
    ListAdapter<DisciplineAttestation, DisciplineMarkAdapter.DisciplineViewHolder>(DIFF) {

    /**
     * Passing parent gives the row its layout params, and false leaves attaching the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisciplineViewHolder {
        return DisciplineViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_exam_grade,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DisciplineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DisciplineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder and reused on every rebind, so views are not
         * looked up again.
         */
        private val viewBinding = ItemExamGradeBinding.bind(view)

        fun bind(item: DisciplineAttestation) {
            viewBinding.apply {
                // The same mark colour resource is used here and at the text colour below, so the
                // indicator and the grade text always match.
                examGradeIndicatorView.setBackgroundResource(item.mark.getMarkColorRes())
                examGradeName.setText(item.name)
                // getDisplayNameRes returns a string resource id, which is resolved through the
                // row's context.
                examGradeType.setText(root.context.getString(item.controlOrLoadType.getDisplayNameRes()))
                examGradeText.setText(root.context.getString(item.mark.getDisplayNameRes()))
                examGradeText.setTextColor(
                    root.context.getColor(
                        item.mark.getMarkColorRes()
                    )
                )
            }


        }

    }

    private companion object {
        @Deprecated("It's not okay, need to use DiffUtil.Callback(for java) instead")
        private val DIFF = object : DiffUtil.ItemCallback<DisciplineAttestation>() {
            override fun areItemsTheSame(
                oldItem: DisciplineAttestation,
                newItem: DisciplineAttestation
            ): Boolean {
                // Rows are matched by id, so an attestation whose mark changes keeps its row and
                // is only rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: DisciplineAttestation,
                newItem: DisciplineAttestation
            ): Boolean {
                // Decides whether a matched row needs rebinding; this relies on
                // DisciplineAttestation's equals.
                return oldItem == newItem
            }

        }
    }
}

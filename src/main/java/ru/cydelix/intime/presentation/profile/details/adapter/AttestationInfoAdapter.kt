/*
 * Shows each education note as one page card. ListAdapter diffs submitted lists with DIFF,
 * onCreateViewHolder inflates item_attestation_info without attaching it, and onBindViewHolder
 * hands the note at that position to AttestationViewHolder.bind. Each holder resolves the note's
 * string and color resource ids through its own view's context and fills the card's text fields.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemAttestationInfoBinding
import ru.cydelix.intime.presentation.profile.model.EducationNoteInfo

/**
 * Адаптер данных об аттестации
 */
class AttestationInfoAdapter : ListAdapter<EducationNoteInfo, AttestationInfoAdapter.AttestationViewHolder>(
    DIFF
) {

    companion object {
        /**
         * Both callbacks use full equality, so a note with any changed field counts as a different
         * item and is animated as a removal plus an insertion rather than a change.
         * areContentsTheSame is only reached for notes that are already equal, so it returns true
         * there.
         */
        private val DIFF: DiffUtil.ItemCallback<EducationNoteInfo> =
            object : DiffUtil.ItemCallback<EducationNoteInfo>() {
                override fun areItemsTheSame(
                    oldItem: EducationNoteInfo,
                    newItem: EducationNoteInfo
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: EducationNoteInfo,
                    newItem: EducationNoteInfo
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttestationViewHolder {
        return AttestationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attestation_info, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AttestationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AttestationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewBinding = ItemAttestationInfoBinding.bind(view)

        /**
         * Runs once per holder, not on each bind. Inflating with attachToRoot false still gives
         * the root layout params built from the parent, and this overrides the height those params
         * take from the item layout.
         */
        init {
            // Карточка растягивается на всю высоту родителя
            viewBinding.root.updateLayoutParams {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        fun bind(item: EducationNoteInfo) {
            // The format string takes two arguments: the resolved education level name and the
            // course.
            viewBinding.attestationAcademicDegreeAndCourseText.text =
                viewBinding.root.context.getString(
                    R.string.profile_details_education_degree_and_course,
                    viewBinding.root.context.getString(item.educationLevel),
                    item.course
                )

            viewBinding.attestationStatusText.text =
                viewBinding.root.context.getString(item.educationStatus)

            viewBinding.attestationGroupNumberText.text = item.group
            viewBinding.attestationFacultyText.text = item.faculty
            viewBinding.attestationDirectionText.text = item.direction

            viewBinding.attestationStatusText.setTextColor(
                viewBinding.root.context.getColor(item.educationStatusColor)
            )

            // The group block is hidden when group is null or empty; for example, group "" hides
            // it. Its text is still assigned above either way.
            viewBinding.attestationGroupInfoGroup.isVisible = !item.group.isNullOrEmpty()
        }

    }

}

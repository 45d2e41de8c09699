/*
 * Displays education note items as item_attestation_info rows in a RecyclerView. Lists passed to
 * submitList are compared through DIFF, which decides which rows change. onCreateViewHolder
 * inflates a row without attaching it to the parent and wraps it in a holder. onBindViewHolder
 * passes the item at that position to the holder's bind, which resolves string and color resources
 * from the item and fills the row's views.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.educationnotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemAttestationInfoBinding
import ru.cydelix.intime.presentation.profile.model.EducationNoteInfo

class EducationNotesAdapter :
    ListAdapter<EducationNoteInfo, EducationNotesAdapter.EducationNoteViewHolder>(DIFF) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EducationNoteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attestation_info, parent, false)
        return EducationNoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: EducationNoteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class EducationNoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once for each inflated row and reused every time the holder is
         * rebound to a different item.
         */
        private val viewBinding = ItemAttestationInfoBinding.bind(view)

        fun bind(item: EducationNoteInfo) {
            with(viewBinding) {
                // educationLevel and educationStatus are passed to getString and
                // educationStatusColor to getColor, so the item carries resource IDs for these;
                // course is inserted into the formatted degree-and-course string.
                val educationLevel = root.context.getString(item.educationLevel)
                with(attestationAcademicDegreeAndCourseText) {
                    val text = root.context.getString(
                        R.string.profile_details_education_degree_and_course,
                        educationLevel,
                        item.course
                    )
                    setText(text)
                }
                with(attestationStatusText) {
                    val text = root.context.getString(item.educationStatus)
                    setText(text)
                }
                attestationGroupNumberText.text = item.group
                attestationFacultyText.text = item.faculty
                attestationDirectionText.text = item.direction
                attestationStatusText.setTextColor(root.context.getColor(item.educationStatusColor))
                // This is set on every bind, so a recycled row that hid the group views for an
                // item with a null or empty group shows them again for an item that has one.
                attestationGroupInfoGroup.isGone = item.group.isNullOrEmpty()
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<EducationNoteInfo>() {
            // Identity and content both use equals, so an item with any changed field is treated
            // as removed and re-inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: EducationNoteInfo, newItem: EducationNoteInfo) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: EducationNoteInfo,
                newItem: EducationNoteInfo
            ) =
                oldItem == newItem
        }
    }
}

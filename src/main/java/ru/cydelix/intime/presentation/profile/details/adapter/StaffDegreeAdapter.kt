/*
 * Shows a staff member's degree and rank as one SingleAdapter item built from
 * item_staff_degree_info. On each bind the holder writes both StaffInfo fields into their text
 * views and sets nothing else.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.View
import ru.cydelix.domain.user.model.staff.StaffInfo
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemStaffDegreeInfoBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter

class StaffDegreeAdapter : SingleAdapter<StaffInfo>(R.layout.item_staff_degree_info) {

    override fun createViewHolder(view: View): SingleViewHolder<StaffInfo> = StaffDegreeViewHolder(view)

    inner class StaffDegreeViewHolder(view: View) : SingleViewHolder<StaffInfo>(view) {

        private val viewBinding = ItemStaffDegreeInfoBinding.bind(view)

        override fun bind(data: StaffInfo) {
            viewBinding.degreeText.text = data.degree
            viewBinding.rankText.text = data.rank
        }

    }

}

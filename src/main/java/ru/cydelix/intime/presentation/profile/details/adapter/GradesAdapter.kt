/*
 * Shows the grades section as one SingleAdapter item whose holder owns a GradeCardAdapter for the
 * statistics list. initView sets the decoration, the nested adapter and the section-name click
 * once per holder. bind submits the list and shows the no-statistics layout when the list is
 * empty.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.View
import androidx.core.view.isVisible
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemProfileGradesSectionBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.profile.details.decoration.GradesDecoration
import ru.cydelix.intime.presentation.profile.model.GradesStatisticInfo

class GradesAdapter(
    private val onMoreDetailsClick: () -> Unit
) : SingleAdapter<List<GradesStatisticInfo>>(R.layout.item_profile_grades_section) {

    override fun createViewHolder(view: View): SingleViewHolder<List<GradesStatisticInfo>> {
        return GradesViewHolder(view)
    }

    inner class GradesViewHolder(view: View) : SingleViewHolder<List<GradesStatisticInfo>>(view) {

        private val viewBinding = ItemProfileGradesSectionBinding.bind(view)
        private val adapter = GradeCardAdapter()

        init {
            initView()
        }

        override fun bind(data: List<GradesStatisticInfo>) {
            adapter.submitList(data)

            viewBinding.noStatisticsLayout.root.isVisible = data.isEmpty()
        }

        private fun initView() {
            // This is added in init rather than bind, because each addItemDecoration call stacks
            // another decoration on the recycler.
            viewBinding.gradesRecycler.addItemDecoration(GradesDecoration())
            viewBinding.gradesRecycler.adapter = adapter

            viewBinding.gradesSectionName.setOnClickListener {
                onMoreDetailsClick()
            }
        }

    }
}

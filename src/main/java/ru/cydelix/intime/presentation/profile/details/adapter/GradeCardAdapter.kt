/*
 * Lists grade statistic cards. ListAdapter diffs submitted lists with DIFF, and each card is
 * inflated from item_profile_statistic and bound by GradeCardViewHolder. The statistic's type
 * supplies the subtitle and title string resources, getStringWithoutZero formats the grade, and
 * the percentage drives the progress bar.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemProfileStatisticBinding
import ru.cydelix.intime.presentation.common.extensions.getStringWithoutZero
import ru.cydelix.intime.presentation.profile.model.GradesStatisticInfo

class GradeCardAdapter : ListAdapter<GradesStatisticInfo, GradeCardAdapter.GradeCardViewHolder>(
    DIFF
) {

    companion object {
        /**
         * Identity and contents both use equality, so any changed field makes DiffUtil treat the
         * entry as a new item. areContentsTheSame only runs for items that are already equal, and
         * then returns true.
         */
        private val DIFF: DiffUtil.ItemCallback<GradesStatisticInfo> =
            object : DiffUtil.ItemCallback<GradesStatisticInfo>() {
                override fun areItemsTheSame(
                    oldItem: GradesStatisticInfo,
                    newItem: GradesStatisticInfo
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: GradesStatisticInfo,
                    newItem: GradesStatisticInfo
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeCardViewHolder {
        return GradeCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_profile_statistic, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GradeCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GradeCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewBinding = ItemProfileStatisticBinding.bind(view)

        fun bind(item: GradesStatisticInfo) {
            viewBinding.statisticUpperSubtitleText.text = viewBinding.root.context.getString(item.statisticType.subtitleText)
            viewBinding.statisticTitleText.text = viewBinding.root.context.getString(item.statisticType.titleText)
            viewBinding.statisticGrade.text = item.grade.getStringWithoutZero()
            // ProgressBar clamps the value to its range, so with a max of 100 a percentage of 120
            // shows as full.
            viewBinding.statisticProgress.progress = item.percentage
        }

    }

}

/*
 * Renders a list of StaffPost entries in a RecyclerView, one row per post inflated from
 * item_staff_work_info. Lists submitted to this ListAdapter are diffed on a background thread with
 * DIFF: rows are matched by id and redrawn only when equals reports a change. Each bind writes all
 * five views, so a recycled row keeps nothing from the post it showed before.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.domain.user.model.staff.StaffPost
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemStaffWorkInfoBinding

class StaffPostAdapter : ListAdapter<StaffPost, StaffPostAdapter.StaffPostViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffPostViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row root get its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_staff_work_info, parent, false)
        return StaffPostViewHolder(view)
    }

    override fun onBindViewHolder(holder: StaffPostViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class StaffPostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is created once per holder and reused on every bind, so views are not looked
         * up again on each scroll.
         */
        private val viewBinding: ItemStaffWorkInfoBinding = ItemStaffWorkInfoBinding.bind(view)

        fun bind(item: StaffPost) {
            viewBinding.apply {
                firstTitleText.text = item.name
                firstSubtitleText.text = item.typeName
                secondTitleText.text = item.parentDepartmentName
                secondSubtitleText.text = item.postDepartmentName
                // When false, isVisible sets GONE, so posts that are not main take no space for
                // the marker.
                isMainText.isVisible = item.isMain
            }
        }
    }

    private companion object {
        val DIFF: DiffUtil.ItemCallback<StaffPost> = object : DiffUtil.ItemCallback<StaffPost>() {
            override fun areItemsTheSame(oldItem: StaffPost, newItem: StaffPost): Boolean {
                // Matching by id lets DiffUtil treat an edited post as a change in place rather
                // than a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StaffPost, newItem: StaffPost): Boolean {
                // Checked only for pairs that already share an id, and a false result rebinds that
                // row.
                return oldItem == newItem
            }
        }
    }
}

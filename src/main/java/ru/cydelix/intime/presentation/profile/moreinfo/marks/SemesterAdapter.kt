/*
 * Shows each SemesterMarks as an expandable item. The item has a title layout with the semester
 * name and a nested list that DisciplineMarkAdapter fills. Each view holder sets up the expandable
 * view and its inner adapter once, in init. bind then only swaps the discipline list and the title
 * text.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.marks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.cydelix.domain.user.model.marks.SemesterMarks
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemExamGradesTitleBinding
import ru.cydelix.intime.databinding.ItemExpandableBinding
import ru.cydelix.intime.databinding.ItemSimpleVerticalRecyclerBinding

class SemesterAdapter :
    ListAdapter<SemesterMarks, SemesterAdapter.SemesterViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SemesterViewHolder {
        return SemesterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_expandable,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: SemesterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SemesterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal val expandedViewBinding = ItemExpandableBinding.bind(view)
        /**
         * Each holder owns its own inner adapter, so recycled holders reuse it and only resubmit
         * lists.
         */
        private val disciplineMarkAdapter = DisciplineMarkAdapter()

        /**
         * Lazy because parentLayout only exists after setParentLayoutResource runs in initView;
         * first access is in bind, which comes after init.
         */
        private val parentViewBinding by lazy {
            ItemExamGradesTitleBinding.bind(expandedViewBinding.root.parentLayout)
        }
        private val childViewBinding by lazy {
            // First accessed inside initView, after setSecondLayoutResource, so the nested
            // RecyclerView layout is already inflated.
            ItemSimpleVerticalRecyclerBinding.bind(expandedViewBinding.root.secondLayout)
        }

        init {
            initView()
        }

        fun bind(item: SemesterMarks) {
            disciplineMarkAdapter.submitList(item.disciplines)
            // item.number is used directly as an index into the string array, so number 0 gives
            // the first entry; a number outside the array throws ArrayIndexOutOfBoundsException.
            parentViewBinding.root.text = parentViewBinding.root.context.resources
                .getStringArray(R.array.profile_details_semester_number)[item.number]
        }

        private fun initView() {
            expandedViewBinding.root.apply {
                setParentLayoutResource(R.layout.item_exam_grades_title)
                setSecondLayoutResource(R.layout.item_simple_vertical_recycler)
                // A tap toggles between expanded and collapsed; every holder starts expanded
                // because of the expand call below.
                setOnClickListener {
                    toggle()
                }
                expand()
            }
            childViewBinding.root.adapter = disciplineMarkAdapter
        }
    }

    private companion object {
        @Deprecated("It's not okay, need to use DiffUtil.Callback(for java) instead")
        private val DIFF = object : DiffUtil.ItemCallback<SemesterMarks>() {
            override fun areItemsTheSame(oldItem: SemesterMarks, newItem: SemesterMarks): Boolean {
                // Identity uses full equality, so any change in a semester makes DiffUtil treat it
                // as a removed item plus an inserted one rather than an update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SemesterMarks,
                newItem: SemesterMarks
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}

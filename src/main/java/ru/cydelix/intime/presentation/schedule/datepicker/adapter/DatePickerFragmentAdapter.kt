/*
 * Supplies ViewPager2 pages for the picker, one per entry in the given tab list. Each tab's enum
 * value decides which picker fragment is built, so the order of the list sets the page order.
 */
package ru.cydelix.intime.presentation.schedule.datepicker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.cydelix.intime.presentation.schedule.datepicker.PeekDateBottomSheetDialogTab
import ru.cydelix.intime.presentation.schedule.datepicker.calendar.DatePickerFragment
import ru.cydelix.intime.presentation.schedule.datepicker.week.WeekPickerFragment

class DatePickerFragmentAdapter(
    private val datePickerTabList: List<PeekDateBottomSheetDialogTab>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = datePickerTabList.size

    override fun createFragment(position: Int): Fragment {
        // The when covers every enum value, so adding a tab without a branch here stops
        // compilation.
        return when (datePickerTabList[position]) {
            PeekDateBottomSheetDialogTab.DATE -> DatePickerFragment.newInstance()
            PeekDateBottomSheetDialogTab.WEEK -> WeekPickerFragment.newInstance()
        }
    }
}

/*
 * Pages a fixed number of day fragments, DomainConstants.DAYS_IN_WEEK of them, each created from
 * the ScheduleDay at its index. updateData stores a new week and pushes each day into the
 * fragments that already exist.
 */
package ru.cydelix.intime.presentation.schedule.day.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.cydelix.domain.common.DomainConstants
import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.intime.presentation.schedule.day.ScheduleFragment

class ViewPagerAdapter(
    private val activity: FragmentActivity,
    private var schedule: List<ScheduleDay>
) : FragmentStateAdapter(activity) {

    /**
     * The count does not depend on schedule's size, so createFragment needs schedule to have an
     * entry for every position.
     */
    override fun getItemCount() = DomainConstants.DAYS_IN_WEEK

    override fun createFragment(position: Int): Fragment =
        ScheduleFragment.newInstance(schedule[position])

    /**
     * Pages not created yet have no fragment under their tag, so the safe cast skips them; they
     * read the stored schedule later in createFragment.
     */
    fun updateData(schedule: List<ScheduleDay>) {
        // An empty list keeps the previous schedule for pages created later, while each existing
        // fragment is given null below.
        if (schedule.isNotEmpty()) this.schedule = schedule
        // FragmentStateAdapter tags its fragments as "f" + position
        for (key in 0 until itemCount) {
            (activity.supportFragmentManager
                .findFragmentByTag(FRAGMENT_TAG + key) as? ScheduleFragment)
                ?.updateData(if (schedule.isEmpty()) null else schedule[key])
        }
    }

    private companion object {
        const val FRAGMENT_TAG = "f"
    }
}

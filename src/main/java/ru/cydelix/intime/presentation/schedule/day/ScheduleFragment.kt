/*
 * Shows one day's time slots in a RecyclerView, taking the first ScheduleDay from fragment
 * arguments and later replacements through updateData. A MutableLiveData carries the current day
 * and is shared with ScheduleItemDecoration, so spacing can follow new data without rebuilding the
 * decoration. Tapping a lesson sends an analytics event and opens a details dialog in the child
 * fragment manager.
 */
package ru.cydelix.intime.presentation.schedule.day

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.intime.R
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.databinding.FragmentScheduleBinding
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.schedule.analytics.ScheduleAnalyticsEvent
import ru.cydelix.intime.presentation.schedule.day.adapter.ScheduleAdapter
import ru.cydelix.intime.presentation.schedule.day.adapter.ScheduleItemDecoration
import ru.cydelix.intime.presentation.schedule.details.LessonDetailsFragment
import ru.cydelix.intime.presentation.schedule.details.model.LessonDetailsData

class ScheduleFragment : Fragment(R.layout.fragment_schedule) {

    private val binding by viewBinding(FragmentScheduleBinding::bind)

    /**
     * Read once from the arguments set by newInstance; null if absent or not a ScheduleDay, and
     * then initView never attaches the adapter.
     */
    private val scheduleDay by lazy {
        arguments?.get(KEY_SCHEDULE) as? ScheduleDay
    }

    private val analyticsSender: AnalyticsSender by inject()

    /**
     * The click callback receives the tapped lesson, logs the event first, then converts the
     * lesson for the details dialog.
     */
    private val adapter = ScheduleAdapter {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenLessonDetails)
        LessonDetailsFragment.create(LessonDetailsData.fromDayLessonDomain(it))
            .show(childFragmentManager, LessonDetailsFragment.TAG)
    }

    /**
     * Written by both getScheduleDecoration and updateData.
     */
    private val scheduleData = MutableLiveData<ScheduleDay?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun updateData(day: ScheduleDay? = null) {
        // A null day hides the empty view; only a present day with zero slots shows it.
        binding.emptyContentView.isVisible = day != null && day.timeSlots.isEmpty()
        scheduleData.value = day
        adapter.submitList(day?.timeSlots)
        // Resets to the top so a newly shown day starts at its first slot.
        binding.scheduleRecycler.scrollToPosition(0)
    }

    private fun initView() {
        with(binding) {
            // Unlike updateData, a null scheduleDay here leaves the empty view visible, since null
            // == true is false.
            emptyContentView.isGone = scheduleDay?.timeSlots?.isNotEmpty() == true

            scheduleDay?.let {
                adapter.submitList(it.timeSlots)
                // Attaching only when no adapter is set keeps a second decoration from stacking on
                // the same RecyclerView.
                if (scheduleRecycler.adapter == null) {
                    scheduleRecycler.adapter = adapter
                    scheduleRecycler.addItemDecoration(getScheduleDecoration(scheduleDay = it))
                    scheduleRecycler.itemAnimator = null
                }
            }
        }
    }

    private fun getScheduleDecoration(scheduleDay: ScheduleDay): RecyclerView.ItemDecoration {
        // Seeds the shared LiveData so the decoration starts with the current day.
        scheduleData.value = scheduleDay
        return ScheduleItemDecoration(
            horizontalMargin = AppConstants.MARGIN_16,
            verticalMargin = AppConstants.MARGIN_24,
            firstElemTopMargin = AppConstants.MARGIN_24,
            lastElemBottomMargin = AppConstants.MARGIN_24,
            scheduleData = scheduleData
        )
    }

    companion object {
        private const val KEY_SCHEDULE = "KEY_SCHEDULE"
        val TAG: String = ScheduleFragment::class.java.simpleName

        /**
         * bundleOf needs ScheduleDay to be a type a Bundle can hold, or it throws
         * IllegalArgumentException.
         */
        fun newInstance(scheduleDay: ScheduleDay) = ScheduleFragment().apply {
            arguments = bundleOf(KEY_SCHEDULE to scheduleDay)
        }
    }

}

/*
 * Shows a week of daily schedules in a view pager driven by a calendar strip, keeping the two in
 * step and reporting the title, subtitle, navigation icon and whether the shown day has lessons to
 * parent listeners. The view model supplies the load state, the list of days and the schedule
 * name. A week change in the calendar triggers a reload, and each page selection moves the
 * calendar's day marker. The date and school week number come from a parent listener and are
 * pushed into the calendar. Views and their callbacks are wired in initView before the LiveData
 * observers are attached.
 */
package ru.cydelix.intime.presentation.schedule.day

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.common.DomainConstants
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentDailyScheduleBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.view.EmptyContentView
import ru.cydelix.intime.presentation.schedule.LessonsListener
import ru.cydelix.intime.presentation.schedule.common.ScheduleDateListener
import ru.cydelix.intime.presentation.schedule.common.ScheduleToolbarListener
import ru.cydelix.intime.presentation.schedule.day.adapter.ViewPagerAdapter
import ru.cydelix.intime.presentation.schedule.day.view.ScheduleView
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

class DailyScheduleFragment : Fragment(R.layout.fragment_daily_schedule) {

    companion object {
        val TAG = DailyScheduleFragment::class.java.simpleName

        private const val KEY_SCHEDULE_PARAMS = "KEY_SCHEDULE_PARAMS"

        /**
         * The params go into the arguments even when null, so the view model's parameter reads
         * back as null rather than failing.
         */
        fun newInstance(scheduleParams: ScheduleUiParams? = null): DailyScheduleFragment {
            return DailyScheduleFragment().apply {
                arguments = bundleOf(KEY_SCHEDULE_PARAMS to scheduleParams)
            }
        }
    }

    private val viewBinding: FragmentDailyScheduleBinding by viewBinding(FragmentDailyScheduleBinding::bind)
    /**
     * The view model is built on first access, with the stored params as its Koin parameter.
     */
    internal val viewModel: DailyScheduleViewModel by viewModel { parametersOf(arguments?.get(KEY_SCHEDULE_PARAMS)) }
    /**
     * Kept so later schedule lists can be passed to updateData instead of building a new adapter.
     */
    private var scheduleAdapter: ViewPagerAdapter? = null

    /**
     * Each listener is looked up lazily, on first use, so the lookup runs only once the fragment
     * needs it.
     */
    private val toolbarListener: ScheduleToolbarListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ScheduleToolbarListener::class.java)
    }
    private val scheduleDateListener: ScheduleDateListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ScheduleDateListener::class.java)
    }
    internal val lessonsListener: LessonsListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, LessonsListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservation()
    }

    private fun initView() = with(viewBinding) {
        scheduleView.setDateClickListener(object : ScheduleView.ScheduleDateListener {
            override fun onWeekChanged(startPosition: Int) {
                // The reload fetches the new week, while the pager jumps straight to the start
                // position given by the calendar.
                viewModel.loadSchedule()
                scheduleViewPager.setCurrentItem(startPosition) // Also will move calendar point (onPageSelected)
            }

            override fun onSlotChanged(position: Int) {
                scheduleViewPager.setCurrentItem(position)
            }

            override fun onSelectedDateChanged(date: ScheduleDate) {
                toolbarListener.changeSubtitle(date)
            }
        })
        scheduleView.initView(dateManager = viewModel.dateManager)

        scheduleViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The position indexes the schedule list directly, so the list is expected to hold one
            // entry per page. Until a schedule has been emitted, no lessons report is sent.
            override fun onPageSelected(position: Int) {
                scheduleView.setDayOfWeek(position)
                viewModel.schedule.value?.let { scheduleList ->
                    lessonsListener.onHasLessons(scheduleList[position].timeSlots.filterIsInstance<ScheduleTimeSlot.Lesson>().isNotEmpty())
                }
            }
        })
        errorView.setActionClickListener { viewModel.loadSchedule() }
    }

    private fun initObservation() = with(viewModel) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            viewBinding.loadingGroup.isVisible = state.isLoading
            viewBinding.errorView.isVisible = state.error != null
            state.error?.let { viewBinding.errorView.handleError(it) }
            viewBinding.emptyContentView.isVisible = state.isScheduleEmpty
            toolbarListener.setNavigationIcon(state.isBackArrowVisible)
        }

        schedule.observe(viewLifecycleOwner) { dailySchedules ->
            viewBinding.emptyContentView.state = (
                if (viewModel.dateManager.isCurrentOrMore()) EmptyContentView.EmptyViewState.NO_SCHEDULE
                else EmptyContentView.EmptyViewState.NO_LESSONS_AT_WEEK
            )
            // The adapter is built once per view, from the first non-empty list; later lists go through
            // updateData so the pager keeps its adapter and position.
            if (viewBinding.scheduleViewPager.adapter == null) {
                // An empty first list leaves the pager without an adapter, so a later non-empty
                // list can still build it.
                if (dailySchedules.isEmpty()) return@observe
                scheduleAdapter = ViewPagerAdapter(requireActivity(), dailySchedules)
                viewBinding.scheduleViewPager.apply {
                    adapter = scheduleAdapter
                    // The first page opened is the calendar's current slot.
                    setCurrentItem(viewBinding.scheduleView.getIndexOfCurrentSlot())
                    // With a limit of one week's worth of days, all day pages of the week stay
                    // created.
                    offscreenPageLimit = DomainConstants.DAYS_IN_WEEK
                }
            } else {
                scheduleAdapter?.updateData(dailySchedules)
                // No entry at the calendar's current slot index (none selected, or no days) counts
                // as no lessons.
                lessonsListener.onHasLessons(
                    dailySchedules.getOrNull(viewBinding.scheduleView.getIndexOfCurrentSlot())?.timeSlots.orEmpty().filterIsInstance<ScheduleTimeSlot.Lesson>().isNotEmpty()
                )
            }
        }

        scheduleName.observe(viewLifecycleOwner) { toolbarListener.changeTitle(it) }

        // Both parent observers use the view lifecycle, so they stop when the view is destroyed.
        scheduleDateListener.dateLiveData.observe(viewLifecycleOwner) { date ->
            viewBinding.scheduleView.setDate(date)
        }

        scheduleDateListener.weekNumberLiveData.observe(viewLifecycleOwner) { week ->
            viewBinding.scheduleView.setSchoolWeekNumber(week)
        }
    }

}

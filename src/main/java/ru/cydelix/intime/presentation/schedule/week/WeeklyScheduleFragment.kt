/*
 * Shows one week of a schedule. A week strip picks the week and the selected date, a table shows
 * the lesson slots, and loading, error and empty views sit around them. Optional schedule params
 * from the arguments go to a Koin-built view model, which loads the schedule and exposes state,
 * the schedule name and the rows as LiveData. Three host listeners connect it outward: the toolbar
 * gets the title, subtitle and icon, the date listener drives the week strip, and the lessons
 * listener hears whether any lesson exists. onViewCreated wires the views first, then starts
 * observing.
 */
package ru.cydelix.intime.presentation.schedule.week

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentWeeklyScheduleBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.schedule.LessonsListener
import ru.cydelix.intime.presentation.schedule.common.ScheduleDateListener
import ru.cydelix.intime.presentation.schedule.common.ScheduleToolbarListener
import ru.cydelix.intime.presentation.schedule.details.LessonDetailsFragment
import ru.cydelix.intime.presentation.schedule.details.model.LessonDetailsData
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.schedule.week.model.WeekScheduleSlot
import ru.cydelix.intime.presentation.schedule.week.view.WeekScheduleView

class WeeklyScheduleFragment : Fragment(R.layout.fragment_weekly_schedule) {
    private val viewBinding by viewBinding(FragmentWeeklyScheduleBinding::bind)
    /**
     * The value stored under KEY_SCHEDULE_PARAMS is passed on as is, so it is null when
     * newInstance got no params.
     */
    private val viewModel by viewModel<WeeklyScheduleViewModel> {
        parametersOf(
            arguments?.get(KEY_SCHEDULE_PARAMS)
        )
    }
    /**
     * The lookup is lazy, so it runs on first use from the view callbacks rather than when the
     * fragment is constructed.
     */
    private val toolbarListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ScheduleToolbarListener::class.java)
    }
    private val scheduleDateListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ScheduleDateListener::class.java)
    }
    private val lessonsListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, LessonsListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        // The week view shares the view model's dateManager. Changing the week reloads the
        // schedule, and selecting a date updates the toolbar subtitle.
        viewBinding.weekScheduleView.initData(
            viewModel.dateManager,
            object : WeekScheduleView.ScheduleWeekListener {
                override fun onWeekChanged(firstWeekDate: ScheduleDate) {
                    viewModel.loadSchedule()
                }

                override fun onSelectedDateChanged(date: ScheduleDate) {
                    toolbarListener.changeSubtitle(date)
                }
            }
        )
        // Tapping a lesson first notifies the view model. It then opens the details dialog in the
        // child fragment manager under LessonDetailsFragment.TAG.
        viewBinding.scheduleTableView.setLessonDetailsListener { lessonData ->
            viewModel.onOpenLessonDetailsClick()
            LessonDetailsFragment.create(LessonDetailsData.fromWeekLessonDomain(lessonData.lesson))
                .show(childFragmentManager, LessonDetailsFragment.TAG)
        }
        viewBinding.errorView.setActionClickListener {
            viewModel.loadSchedule()
        }
    }

    private fun observeData() {
        viewModel.apply {
            // Each flag is applied separately, so loading, error and empty views can show together
            // if one state sets more than one.
            state.observe(viewLifecycleOwner) { state ->
                viewBinding.loadingGroup.isVisible = state.isLoading
                viewBinding.errorView.isVisible = state.error != null
                state.error?.let { viewBinding.errorView.handleError(it) }
                viewBinding.emptyContentView.isVisible = state.isScheduleEmpty
                toolbarListener.setNavigationIcon(state.isBackArrowVisible)
            }
            scheduleName.observe(viewLifecycleOwner) { scheduleName ->
                toolbarListener.changeTitle(scheduleName)
            }
            schedule.observe(viewLifecycleOwner) { schedule ->
                viewBinding.scheduleTableView.setRows(schedule)
                // True as soon as any row holds a LessonSlot. For example, rows with only other
                // slot kinds give false.
                val hasLessons = schedule.any { row ->
                    row.row.filterIsInstance<WeekScheduleSlot.LessonSlot>().isNotEmpty()
                }
                lessonsListener.onHasLessons(hasLessons)
            }
        }
        // The host's date and week-number streams move the week strip. They are observed with
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        scheduleDateListener.apply {
            dateLiveData.observe(viewLifecycleOwner) { date ->
                viewBinding.weekScheduleView.setWeekByDate(date)
            }
            weekNumberLiveData.observe(viewLifecycleOwner) { weekNumber ->
                viewBinding.weekScheduleView.setWeekByNumber(weekNumber)
            }
        }
    }

    companion object {
        private const val KEY_SCHEDULE_PARAMS = "KEY_SCHEDULE_PARAMS"

        val TAG: String = WeeklyScheduleFragment::class.java.simpleName

        fun newInstance(
            scheduleParams: ScheduleUiParams? = null
        ): WeeklyScheduleFragment {
            return WeeklyScheduleFragment().apply {
                // With no params, bundleOf still stores the key, with a null value.
                arguments = bundleOf(KEY_SCHEDULE_PARAMS to scheduleParams)
            }
        }
    }
}

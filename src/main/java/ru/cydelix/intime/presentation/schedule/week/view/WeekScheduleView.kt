package ru.cydelix.intime.presentation.schedule.week.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewWeekScheduleBinding
import ru.cydelix.intime.presentation.schedule.common.ScheduleDateManager
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate
import java.time.LocalDate

/**
 * The week switcher above the weekly grid: arrows move a week back or forward, and the text shows
 * the week's first and last dates.
 */
class WeekScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWeekScheduleBinding
    private lateinit var dateManager: ScheduleDateManager
    private var listener: ScheduleWeekListener? = null

    init {
        orientation = VERTICAL
        binding = ViewWeekScheduleBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Must run before the other calls, which move the week through dateManager.
     */
    fun initData(dateManager: ScheduleDateManager, listener: ScheduleWeekListener) {
        this.dateManager = dateManager
        this.listener = listener
        showWeek(dateManager.getCurrentWeekForWeekSchedule())
        binding.leftImage.setOnClickListener { changeWeek(dateManager.getPrevWeekForWeekSchedule()) }
        binding.rightImage.setOnClickListener { changeWeek(dateManager.getNextWeekForWeekSchedule()) }
    }

    fun setWeekByDate(date: LocalDate) = changeWeek(dateManager.getWeekByDateForWeekSchedule(date))

    fun setWeekByNumber(weekNumber: Int) = changeWeek(dateManager.getWeekBySchoolWeekNumberForWeekSchedule(weekNumber))

    private fun changeWeek(week: ScheduleDate.WeekScheduleDate) {
        showWeek(week)
        listener?.onWeekChanged(week)
    }

    private fun showWeek(week: ScheduleDate.WeekScheduleDate) {
        binding.weekText.text = context.getString(R.string.common_range, week.firstDateName, week.lastDateName)
        listener?.onSelectedDateChanged(week)
    }

    interface ScheduleWeekListener {
        fun onWeekChanged(firstWeekDate: ScheduleDate)
        fun onSelectedDateChanged(date: ScheduleDate)
    }
}

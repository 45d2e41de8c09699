/*
 * Shows one week of days as a row of tappable cells in a RecyclerView, with arrow buttons to move
 * between weeks. The week shown lives in currentWeekData, and every change passes through
 * setCurrentWeekData, which stores the list, submits it to the adapter and reports the first
 * selected day. Week changes come from the arrows, setDate or setSchoolWeekNumber and report
 * onWeekChanged with the selected index. Cell taps travel from the view holder to the adapter
 * lambda, which moves the selection and reports onSlotChanged. initView must run before anything
 * else, because it sets the lateinit dateManager.
 */
package ru.cydelix.intime.presentation.schedule.day.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.util.Calendar
import ru.cydelix.domain.common.DomainConstants
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemScheduleBinding
import ru.cydelix.intime.databinding.ViewScheduleBinding
import ru.cydelix.intime.presentation.schedule.common.ScheduleDateManager
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate

class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewScheduleBinding.bind(
        inflate(
            context,
            R.layout.view_schedule,
            this
        )
    )
    /**
     * Reading this before initView has run throws UninitializedPropertyAccessException, so setDate
     * and setSchoolWeekNumber depend on initView having been called.
     */
    private lateinit var dateManager: ScheduleDateManager
    /**
     * Always replaced as a whole and never changed in place. Edits work on a toMutableList copy
     * and then go back through setCurrentWeekData.
     */
    private var currentWeekData: List<ScheduleDate.DayScheduleDate> = emptyList()
    private var scheduleDateListener: ScheduleDateListener? = null

    /**
     * Moves the selected flag to the tapped day, matched by id. Example: day 2 is selected and day
     * 4 is tapped, so day 2 is cleared, day 4 is marked and onSlotChanged(4) fires. If no day is
     * selected, the tap does nothing.
     */
    private val adapter = ScheduleDateAdapter {
        val data = currentWeekData.toMutableList()
        val currentSelectedData = data.firstOrNull { it.isSelected }
        if (currentSelectedData != null) {
            val currentIndex = data.indexOf(currentSelectedData)
            data[currentIndex] = currentSelectedData.copy(isSelected = false)
            val newIndex = data.indexOfFirst { date ->
                date.id == it.id
            }
            data[newIndex] = it.copy(isSelected = true)
            setCurrentWeekData(data)
            scheduleDateListener?.onSlotChanged(getIndexOfCurrentSlot())
        }
    }

    /**
     * The listener is kept both here and on the adapter.
     */
    fun setDateClickListener(listener: ScheduleDateListener) {
        scheduleDateListener = listener
        adapter.listener = listener
    }

    /**
     * The dateManager is assigned first because the arrow handlers below call it. Setting
     * itemAnimator to null turns off item animations when the selection changes.
     */
    fun initView(dateManager: ScheduleDateManager) {
        this.dateManager = dateManager
        binding.scheduleRecycler.adapter = adapter
        binding.scheduleRecycler.itemAnimator = null
        // The result is changed in place below by indexed assignment, so it has to be a mutable
        // list.
        val weekData = dateManager.initCurrentWeekRange()
        val currentDay = DateTimeUtils.getToday().dayOfMonth
        val currentSelectedData = weekData.firstOrNull { it.isSelected }
        // Only the day of the month is compared with today. If no day in the week matches, the old
        // selection is still cleared, and then no day is selected and onSelectedDateChanged is not
        // called.
        if (currentSelectedData == null || currentSelectedData.day != currentDay) {
            if (currentSelectedData != null) {
                val currentIndex = weekData.indexOf(currentSelectedData)
                if (currentIndex >= 0) {
                    weekData[currentIndex] = currentSelectedData.copy(
                        isSelected = false
                    )
                }
            }
            val selectedDateIndex = weekData.indexOfFirst { it.day == currentDay }
            if (selectedDateIndex >= 0) {
                weekData[selectedDateIndex] =
                    weekData[selectedDateIndex].copy(isSelected = true)
            }
        }
        setCurrentWeekData(weekData)
        // Each arrow replaces the whole week. onWeekChanged gets the selected index, or -1 when
        // the new week has no selection.
        binding.leftImg.setOnClickListener {
            setCurrentWeekData(
                dateManager.loadPrevWeekForDaySchedule()
            )
            scheduleDateListener?.onWeekChanged(getIndexOfCurrentSlot())
        }
        binding.rightImg.setOnClickListener {
            setCurrentWeekData(
                dateManager.loadNextWeekForDaySchedule()
            )
            scheduleDateListener?.onWeekChanged(getIndexOfCurrentSlot())
        }
    }

    /**
     * position must be within 0 until size, or an IndexOutOfBoundsException is thrown. Only
     * onSelectedDateChanged fires here, not onSlotChanged.
     */
    fun setDayOfWeek(position: Int) {
        val data = currentWeekData.toMutableList()
        val currentIndex = data.indexOfFirst { it.isSelected }
        data.getOrNull(currentIndex)?.copy(isSelected = false)?.let {
            data[currentIndex] = it
        }
        data[position] = data[position].copy(isSelected = true)
        setCurrentWeekData(data)
    }

    fun setDate(date: LocalDate) {
        val weekData = dateManager.loadWeekByDateForDaySchedule(date)
        // Matched by day of the month. An index of -1 is caught by getOrNull below, which leaves
        // the week with no selection.
        val selectedDay = weekData.indexOfFirst {
            it.day == date.dayOfMonth
        }
        val currentIndex = weekData.indexOfFirst { it.isSelected }
        weekData.getOrNull(currentIndex)?.copy(isSelected = false)?.let {
            weekData[currentIndex] = it
        }
        weekData.getOrNull(selectedDay)?.let { weekData[selectedDay] = it.copy(isSelected = true) }
        setCurrentWeekData(weekData)
        scheduleDateListener?.onWeekChanged(getIndexOfCurrentSlot())
    }

    fun setSchoolWeekNumber(weekNumber: Int) {
        setCurrentWeekData(
            dateManager.loadWeekBySchoolWeekNumberForDaySchedule(weekNumber)
        )
        scheduleDateListener?.onWeekChanged(getIndexOfCurrentSlot())
    }

    /**
     * The field is set before the callback, so a listener that calls getIndexOfCurrentSlot already
     * sees the new week.
     */
    private fun setCurrentWeekData(dates: List<ScheduleDate.DayScheduleDate>) {
        currentWeekData = dates
        adapter.submitList(dates)
        dates.firstOrNull { scheduleDate ->
            scheduleDate.isSelected
        }?.let { date ->
            scheduleDateListener?.onSelectedDateChanged(date)
        }
    }

    private class ScheduleDateAdapter(
        private val changeListener: ScheduleDateSelectionListener
    ) : ListAdapter<ScheduleDate.DayScheduleDate, ScheduleDateAdapter.ScheduleDateViewHolder>(
        DIFF_UTIL
    ) {
        var listener: ScheduleDateListener? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ScheduleDateViewHolder {
            return ScheduleDateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_schedule,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ScheduleDateViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class ScheduleDateViewHolder(
            view: View,
        ) : RecyclerView.ViewHolder(view) {
            private val binding = ItemScheduleBinding.bind(view)
            /**
             * One Calendar belongs to each holder and is reused on every bind. set(year, month,
             * day) leaves the time fields as they were when getInstance was called.
             */
            private val calendar: Calendar = Calendar.getInstance().apply {
                firstDayOfWeek = Calendar.MONDAY
            }

            init {
                binding.dateButton.setOnClickListener {
                    // The position is NO_POSITION while the holder is not bound to an adapter
                    // item, so a tap at that moment is ignored.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    changeListener.onClick(getItem(bindingAdapterPosition))
                }
            }

            fun bind(item: ScheduleDate.DayScheduleDate) {
                binding.dateButton.text = item.day.toString()
                binding.dateButton.isActivated = item.isSelected
                calendar.set(item.year, item.month, item.day)
                // The time in milliseconds is turned into whole seconds as an Int before it is
                // formatted as a day name.
                binding.dayText.text = DateTimeFormattingUtils.formatZonedDate(
                    DateTimeFormattingUtils.DatePattern.DAY_NAME_PATTERN,
                    (calendar.timeInMillis / DomainConstants.SECOND_IN_MILLIS).toInt()
                )
            }
        }

        companion object {
            private val DIFF_UTIL: DiffUtil.ItemCallback<ScheduleDate.DayScheduleDate> =
                object : DiffUtil.ItemCallback<ScheduleDate.DayScheduleDate>() {
                    // Identity is full equality here. So a day whose isSelected flag flips counts
                    // as a removed item plus an inserted one, not as an item whose content
                    // changed.
                    override fun areItemsTheSame(
                        oldItem: ScheduleDate.DayScheduleDate,
                        newItem: ScheduleDate.DayScheduleDate
                    ): Boolean {
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(
                        oldItem: ScheduleDate.DayScheduleDate,
                        newItem: ScheduleDate.DayScheduleDate
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
        }
    }

    /**
     * Returns -1 when no day in the week is selected.
     */
    fun getIndexOfCurrentSlot() = currentWeekData.indexOfFirst { it.isSelected }

    interface ScheduleDateListener {
        fun onSlotChanged(position: Int)
        /**
         * startPosition is the selected index in the new week and can be -1.
         */
        fun onWeekChanged(startPosition: Int)
        fun onSelectedDateChanged(date: ScheduleDate)
    }

    /**
     * Used only inside the view, to pass a tapped cell from the view holder to the selection
     * logic.
     */
    private fun interface ScheduleDateSelectionListener {
        fun onClick(dayScheduleDate: ScheduleDate.DayScheduleDate)
    }
}

package ru.cydelix.intime.presentation.schedule.week.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemWeeklyDateSlotBinding
import ru.cydelix.intime.databinding.ItemWeeklyTimeSlotBinding
import ru.cydelix.intime.databinding.ViewWeekScheduleTableBinding
import ru.cydelix.intime.presentation.common.extensions.getDpToPx
import ru.cydelix.intime.presentation.schedule.week.model.WeekScheduleRow
import ru.cydelix.intime.presentation.schedule.week.model.WeekScheduleSlot
import ru.cydelix.intime.presentation.schedule.week.model.WeeklyLesson

/**
 * The weekly grid: the first row holds the dates, each further row one time slot, with the slot's
 * time first and then one cell per day.
 */
class WeekScheduleTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWeekScheduleTableBinding
    private var lessonDetailsListener: ((WeeklyLesson) -> Unit)? = null
    private val extraRowLayouts = mutableListOf<LinearLayout>()

    init {
        orientation = VERTICAL
        binding = ViewWeekScheduleTableBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setLessonDetailsListener(listener: (WeeklyLesson) -> Unit) {
        lessonDetailsListener = listener
    }

    fun setRows(rows: List<WeekScheduleRow>) = with(binding) {
        val rowLayouts = mutableListOf(
            firstRowLayout, secondRowLayout, thirdRowLayout, fourthRowLayout,
            fifthRowLayout, sixthRowLayout, seventhRowLayout, eighthRowLayout,
        )
        rowLayouts += extraRowLayouts
        // A week with more time slots than the layout holds gets rows added at the end.
        while (rowLayouts.size < rows.size) {
            rowLayouts += LinearLayout(context).also {
                extraRowLayouts += it
                scheduleRowsLayout.addView(it)
            }
        }
        rowLayouts.forEachIndexed { index, rowLayout ->
            rowLayout.removeAllViews()
            val row = rows.getOrNull(index)
            rowLayout.isVisible = row != null
            row?.row?.forEachIndexed { column, slot -> rowLayout.addView(createCell(slot, column == 0)) }
        }
    }

    private fun createCell(slot: WeekScheduleSlot, isFirstColumn: Boolean): View {
        val inflater = LayoutInflater.from(context)
        val width = (if (isFirstColumn) TIME_COLUMN_WIDTH_DP else DAY_COLUMN_WIDTH_DP).getDpToPx()
        val view = when (slot) {
            is WeekScheduleSlot.TimeSlot -> ItemWeeklyTimeSlotBinding.inflate(inflater, this, false).apply {
                startText.text = slot.startTime
                endText.text = slot.endTime
            }.root
            is WeekScheduleSlot.DateSlot -> ItemWeeklyDateSlotBinding.inflate(inflater, this, false).apply {
                dayOfWeekText.text = slot.dayOfWeek
                dateText.text = slot.date
            }.root
            is WeekScheduleSlot.LessonSlot -> WeekScheduleLessonSlotView(context).apply {
                setBackgroundResource(R.drawable.bg_schedule_week_cell)
                lessons = slot.lessons
                listener = object : WeekScheduleLessonSlotView.LessonClickListener {
                    override fun onclick(lesson: WeeklyLesson) {
                        lessonDetailsListener?.invoke(lesson)
                    }
                }
            }
            WeekScheduleSlot.EmptySlot -> inflater.inflate(R.layout.item_weekly_empty_slot, this, false)
        }
        view.layoutParams = LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    private companion object {
        const val TIME_COLUMN_WIDTH_DP = 56
        const val DAY_COLUMN_WIDTH_DP = 160
    }
}

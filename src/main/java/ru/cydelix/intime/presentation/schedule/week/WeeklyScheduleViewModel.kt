/*
 * Turns a weekly schedule result into grid rows for display, and keeps loading, error and
 * emptiness flags in the shared state. loadSchedule asks the use case for the current week of the
 * selected schedules and takes its single result. On success it updates the state flags first and
 * then publishes the rows. getScheduleRows builds one header row of dates, followed by one row per
 * time slot in which each day column gets one cell.
 */
package ru.cydelix.intime.presentation.schedule.week

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.single
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.schedule.GetWeeklyScheduleUseCase
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleColumn
import ru.cydelix.domain.schedule.model.ScheduleGrid
import ru.cydelix.domain.schedule.model.ScheduleWeek
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.schedule.analytics.ScheduleAnalyticsEvent
import ru.cydelix.intime.presentation.schedule.common.ScheduleFragmentViewModel
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.schedule.week.model.WeekScheduleRow
import ru.cydelix.intime.presentation.schedule.week.model.WeekScheduleSlot
import ru.cydelix.intime.presentation.schedule.week.model.WeeklyLesson

class WeeklyScheduleViewModel(
    scheduleUiParams: ScheduleUiParams?,
    observeCombinedScheduleUnitsUseCase: ObserveCombinedScheduleUnitsUseCase,
    private val getWeeklyScheduleUseCase: GetWeeklyScheduleUseCase,
    private val analyticsSender: AnalyticsSender
) : ScheduleFragmentViewModel<WeekScheduleRow>(
    scheduleUiParams,
    observeCombinedScheduleUnitsUseCase
) {

    init {
        initData()
    }

    override fun loadSchedule() {
        // With no schedules selected, no request is made and the current state and rows stay as
        // they are.
        if (schedules.isEmpty()) return
        // Cancelling the previous load means an older, slower response cannot overwrite rows from
        // a newer request.
        loadScheduleJob?.cancel()
        loadScheduleJob = viewModelScope.launch {
            // single() expects the flow to emit exactly one result. onCompletion also runs when
            // the flow fails or the job is cancelled, so isLoading does not stay true.
            val response = getWeeklyScheduleUseCase(
                param = LessonParams(
                    schedules = schedules,
                    dateFrom = dateManager.getFirstDayOfWeekDate(),
                    dateTo = dateManager.getLastDayOfWeekDate()
                )
            ).onStart {
                // If the state is still null, the safe call leaves it null and no loading flag is
                // shown.
                _state.value = _state.value?.copy(isLoading = true)
            }.onCompletion {
                _state.value = _state.value?.copy(isLoading = false)
            }.single()
            // `all` returns true for a grid with no columns, so an empty week counts as an empty
            // schedule.
            response.onSuccess { weeklySchedule: ScheduleWeek ->
                _state.value = _state.value?.copy(
                    error = null,
                    isScheduleEmpty = weeklySchedule.grid.all { column -> column.lessons.isEmpty() }
                )
                _schedule.value = getScheduleRows(weeklySchedule)
            }
            // A failed result is passed to the base class's showError, and the current rows are
            // left unchanged.
            response.onFailure { error: Throwable -> showError(error) }
        }
    }

    fun onOpenLessonDetailsClick() {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenLessonDetails)
    }

    /**
     * With 6 day columns and 4 time slots, this returns 5 rows of 7 cells each.
     */
    private fun getScheduleRows(weeklySchedule: ScheduleWeek): List<WeekScheduleRow> {
        val rows = mutableListOf<WeekScheduleRow>()
        rows += getFirstRow(weeklySchedule)
        rows += getRowsWithLessons(weeklySchedule)
        return rows
    }

    private fun getFirstRow(schedule: ScheduleWeek): WeekScheduleRow {
        val days = buildList<WeekScheduleSlot> {
            // The leading blank cell sits above the time-slot column of the lesson rows, so the
            // dates line up with the days.
            add(WeekScheduleSlot.EmptySlot)
            addAll(
                elements = schedule.grid.map { column ->
                    WeekScheduleSlot.DateSlot(
                        dayOfWeek = DateTimeFormattingUtils.getDayOfWeek(column.date),
                        date = DateTimeFormattingUtils.getDateNumber(column.date)
                    )
                }
            )
        }
        return WeekScheduleRow(days)
    }

    // one row per time slot, with one cell for each day
    private fun getRowsWithLessons(weeklySchedule: ScheduleWeek): List<WeekScheduleRow> {
        val rows = mutableListOf<WeekScheduleRow>()
        weeklySchedule.timeSlots.forEach { timeSlot ->
            val slots = buildList<WeekScheduleSlot> {
                add(WeekScheduleSlot.TimeSlot.fromDomain(timeSlot))
                weeklySchedule.grid.forEach { day: ScheduleColumn ->
                    val slotLessons = day.lessons.filter { lesson: ScheduleGrid ->
                        lesson.lessonNumber == timeSlot.lessonNumber
                    }
                    // Several lessons on the same day with the same lesson number share one
                    // LessonSlot. A lesson whose number matches no time slot appears in no row.
                    val lessonSlot = if (slotLessons.isEmpty()) {
                        WeekScheduleSlot.EmptySlot
                    } else {
                        WeekScheduleSlot.LessonSlot(
                            lessons = slotLessons.map { grid: ScheduleGrid ->
                                WeeklyLesson.fromDomain(grid)
                            }
                        )
                    }
                    add(lessonSlot)
                }
            }
            rows += WeekScheduleRow(slots)
        }
        return rows
    }
}

/*
 * Models the kinds of cell a weekly grid row can hold: a cell of lessons, a formatted time range,
 * a day-and-date header, or one shared empty placeholder. TimeSlot.fromDomain turns a domain
 * slot's start and end seconds into time-of-day text using the default time pattern.
 */
package ru.cydelix.intime.presentation.schedule.week.model

import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.model.WeeklyScheduleTimeSlot

sealed class WeekScheduleSlot {

  data class LessonSlot(
    val lessons: List<WeeklyLesson>,
  ) : WeekScheduleSlot()

  data class TimeSlot(
    val startTime: String,
    val endTime: String,
  ) : WeekScheduleSlot() {

    companion object {
      fun fromDomain(slot: WeeklyScheduleTimeSlot) = TimeSlot(
        startTime = DateTimeFormattingUtils.formatLocalTime(
          DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
          DateTimeUtils.getLocalTimeFromSeconds(slot.starts),
        ),
        endTime = DateTimeFormattingUtils.formatLocalTime(
          DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
          DateTimeUtils.getLocalTimeFromSeconds(slot.ends),
        ),
      )
    }
  }

  data class DateSlot(
    val dayOfWeek: String,
    val date: String,
  ) : WeekScheduleSlot()

  /**
   * A single shared instance, so every empty cell compares equal to every other.
   */
  object EmptySlot : WeekScheduleSlot()
}

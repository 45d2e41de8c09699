/*
 * Holds one row of the weekly grid as an ordered list of slots.
 */
package ru.cydelix.intime.presentation.schedule.week.model

data class WeekScheduleRow(
  val row: List<WeekScheduleSlot>,
)

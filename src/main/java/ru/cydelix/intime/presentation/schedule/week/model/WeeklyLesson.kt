/*
 * Pairs a domain schedule entry with two resource ids taken from its lesson type. fromDomain works
 * out both ids once, and the slot view later loads them as drawables.
 */
package ru.cydelix.intime.presentation.schedule.week.model

import ru.cydelix.domain.schedule.model.ScheduleGrid
import ru.cydelix.intime.presentation.common.extensions.getTypeColorRes
import ru.cydelix.intime.presentation.common.extensions.getTypeLightColorRes

data class WeeklyLesson(
  val lesson: ScheduleGrid,
  val lessonColor: Int,
  val lessonColorLight: Int,
) {

  companion object {
    fun fromDomain(slot: ScheduleGrid) = WeeklyLesson(
      lesson = slot,
      lessonColor = slot.lessonType.getTypeColorRes(),
      lessonColorLight = slot.lessonType.getTypeLightColorRes(),
    )
  }
}

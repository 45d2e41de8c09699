/*
 * List helpers shared by the providers and the factory.
 */
package ru.cydelix.intime.presentation.next.lesson.provider.extensions

import java.time.LocalTime
import ru.cydelix.domain.common.utils.DateTimeUtils.getLocalTimeFromSeconds
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson

/**
 * Example: lessons numbered 1, 2, 2, 3, 3, 4, taken after lesson 2, give the first 3 and the 4.
 */
fun List<Lesson>.getLessonsAfterWithUniqueNumbers(lesson: Lesson): List<Lesson> {
    return filter { lesson.lessonNumber < it.lessonNumber }.distinctBy { it.lessonNumber }
}

fun Lesson.isGoing(currentTime: LocalTime): Boolean {
    return getLocalTimeFromSeconds(starts) <= currentTime && currentTime <= getLocalTimeFromSeconds(ends)
}

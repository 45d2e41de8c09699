/*
 * Models one entry of a schedule as exactly one of three subtypes, so a when over ScheduleTimeSlot
 * can cover Lesson, Break and Dinner without an else branch.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

sealed class ScheduleTimeSlot : Serializable {

    data class Lesson(
        val type: String,
        val id: String,
        val title: String,
        val lessonNumber: Int,
        val starts: Int,
        val ends: Int,
        val lessonType: ClassType,
        val groups: List<Group>,
        val professor: Professor,
        val auditory: AudienceWithBuilding,
    ) : ScheduleTimeSlot()

    /**
     * A break stores its starts and ends bounds alongside a separate durationInSeconds, and
     * nothing here keeps the two consistent.
     */
    data class Break(
        val starts: Int,
        val ends: Int,
        val lessonCount: Int,
        val durationInSeconds: Int
    ) : ScheduleTimeSlot()

    data class Dinner(val starts: Int, val ends: Int, val durationInSeconds: Int) :
        ScheduleTimeSlot()
}

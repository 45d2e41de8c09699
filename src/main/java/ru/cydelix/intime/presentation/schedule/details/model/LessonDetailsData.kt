/*
 * Flattens a scheduled lesson into one Serializable value holding its title, class type, audience,
 * professor, groups, lesson number and start and end values. Two companion factories build it from
 * either a ScheduleTimeSlot.Lesson or a ScheduleGrid entry, so both sources feed the same details
 * model.
 */
package ru.cydelix.intime.presentation.schedule.details.model

import java.io.Serializable
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.AudienceWithBuilding
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.ScheduleGrid
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

/**
 * Java serialization of this value succeeds only if the nested domain objects and the group list
 * are serializable as well.
 */
data class LessonDetailsData(
    val title: String,
    val lessonType: ClassType,
    val auditory: AudienceWithBuilding,
    val professor: Professor,
    val groups: List<Group>,
    val lessonNumber: Int,
    val starts: Int,
    val ends: Int,
) : Serializable {

    companion object {

        /**
         * Copies each field of the lesson slot across unchanged.
         */
        fun fromDayLessonDomain(
            lesson: ScheduleTimeSlot.Lesson,
        ): LessonDetailsData {
            return LessonDetailsData(
                title = lesson.title,
                lessonType = lesson.lessonType,
                auditory = lesson.auditory,
                professor = lesson.professor,
                groups = lesson.groups,
                lessonNumber = lesson.lessonNumber,
                starts = lesson.starts,
                ends = lesson.ends,
            )
        }

        /**
         * Same one-to-one mapping, except that the grid entry's audience property fills auditory.
         */
        fun fromWeekLessonDomain(lesson: ScheduleGrid): LessonDetailsData =
            LessonDetailsData(
                title = lesson.title,
                lessonType = lesson.lessonType,
                auditory = lesson.audience,
                professor = lesson.professor,
                groups = lesson.groups,
                lessonNumber = lesson.lessonNumber,
                starts = lesson.starts,
                ends = lesson.ends,
            )
    }
}

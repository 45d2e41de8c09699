/*
 * Renders the widget when lessons remain but none is running, such as before the first lesson or
 * between lessons. It shows the first lesson in list order that starts strictly after currentTime,
 * lists higher lesson numbers after it, and picks the several-lessons view when another lesson
 * shares its number.
 */
package ru.cydelix.intime.presentation.next.lesson.provider

import android.content.Context
import android.widget.RemoteViews
import java.time.LocalTime
import ru.cydelix.domain.common.utils.DateTimeUtils.getLocalTimeFromSeconds
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.presentation.next.lesson.OneLessonInSlotRemoteViews
import ru.cydelix.intime.presentation.next.lesson.SeveralLessonsInSlotRemoteViews
import ru.cydelix.intime.presentation.next.lesson.provider.NextLessonAppWidgetRemoteViewsProvider.NoIsGoingLessonRemoteViewsProvider
import ru.cydelix.intime.presentation.next.lesson.provider.extensions.getLessonsAfterWithUniqueNumbers

class NoIsGoingLessonRemoteViewsProviderImpl(
    private val lessons: List<Lesson>,
    private val currentTime: LocalTime
) : NoIsGoingLessonRemoteViewsProvider {

    override fun provide(context: Context): RemoteViews {
        // A match always exists under the factory: the day is not over and no lesson is going, so
        // the last lesson starts after currentTime.
        val lesson = lessons.first { currentTime < getLocalTimeFromSeconds(it.starts) }
        val futureLessons = lessons.getLessonsAfterWithUniqueNumbers(lesson)

        return if (lessons.areOtherLessonsInTimeSlot(lesson)) {
            SeveralLessonsInSlotRemoteViews(context, currentTime, lesson, false, futureLessons)
        } else {
            OneLessonInSlotRemoteViews(context, currentTime, lesson, false, futureLessons)
        }
    }

    private fun List<Lesson>.areOtherLessonsInTimeSlot(lesson: Lesson): Boolean {
        return any { it != lesson && it.lessonNumber == lesson.lessonNumber }
    }
}

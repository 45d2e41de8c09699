/*
 * Picks the widget content builder from the day's lessons and the current time. The when branches
 * are checked in order and the first match wins, so each later branch can assume the earlier ones
 * failed: the null check smart-casts lessons, the empty check keeps last() safe, and the over and
 * going checks leave a fallback case where a lesson is still ahead.
 */
package ru.cydelix.intime.presentation.next.lesson.provider.factory

import java.time.LocalTime
import ru.cydelix.domain.common.utils.DateTimeUtils.getLocalTimeFromSeconds
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.presentation.next.lesson.provider.IsGoingLessonRemoteViewsProviderImpl
import ru.cydelix.intime.presentation.next.lesson.provider.NextLessonAppWidgetRemoteViewsProvider
import ru.cydelix.intime.presentation.next.lesson.provider.NoIsGoingLessonRemoteViewsProviderImpl
import ru.cydelix.intime.presentation.next.lesson.provider.NoLessonsRemoteViewsProviderImpl
import ru.cydelix.intime.presentation.next.lesson.provider.NoLessonsRemoteViewsProviderImpl.NoLessonsRemoteViewsType.FAILED_TO_LOAD_DATA
import ru.cydelix.intime.presentation.next.lesson.provider.NoLessonsRemoteViewsProviderImpl.NoLessonsRemoteViewsType.LESSONS_ARE_OVER
import ru.cydelix.intime.presentation.next.lesson.provider.NoLessonsRemoteViewsProviderImpl.NoLessonsRemoteViewsType.TODAY_IS_A_DAY_OFF
import ru.cydelix.intime.presentation.next.lesson.provider.extensions.isGoing

class NextLessonAppWidgetRemoteViewsProviderFactoryImpl : NextLessonAppWidgetRemoteViewsProviderFactory {

    override fun getProvider(lessons: List<Lesson>?, currentTime: LocalTime): NextLessonAppWidgetRemoteViewsProvider {
        return when {
            lessons == null -> NoLessonsRemoteViewsProviderImpl(FAILED_TO_LOAD_DATA)
            lessons.isEmpty() -> NoLessonsRemoteViewsProviderImpl(TODAY_IS_A_DAY_OFF)
            areLessonsEnded(currentTime, lessons) -> NoLessonsRemoteViewsProviderImpl(LESSONS_ARE_OVER)
            isAnyLessonGoing(currentTime, lessons) -> IsGoingLessonRemoteViewsProviderImpl(lessons, currentTime)
            else -> NoIsGoingLessonRemoteViewsProviderImpl(lessons, currentTime)
        }
    }

    private fun areLessonsEnded(time: LocalTime, lessons: List<Lesson>): Boolean {
        // Reads only the last element, so it assumes the last lesson ends latest; strictly greater
        // keeps a lesson ending at 15:30 going at 15:30.
        return time > getLocalTimeFromSeconds(lessons.last().ends)
    }

    private fun isAnyLessonGoing(time: LocalTime, lessons: List<Lesson>): Boolean {
        // Uses the same inclusive bounds as IsGoingLessonRemoteViewsProviderImpl, so the two agree
        // on which lessons are running.
        return lessons.any { it.isGoing(time) }
    }

}

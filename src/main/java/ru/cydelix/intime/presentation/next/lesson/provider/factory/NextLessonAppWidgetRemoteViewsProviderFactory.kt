/*
 * Chooses which content builder renders the widget; lessons may be null, which the implementation
 * treats as failed loading.
 */
package ru.cydelix.intime.presentation.next.lesson.provider.factory

import java.time.LocalTime
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.presentation.next.lesson.provider.NextLessonAppWidgetRemoteViewsProvider

interface NextLessonAppWidgetRemoteViewsProviderFactory {
    fun getProvider(lessons: List<Lesson>?, currentTime: LocalTime): NextLessonAppWidgetRemoteViewsProvider
}

/*
 * Renders the widget while a lesson is in progress at currentTime. The first running lesson in
 * list order is shown, higher lesson numbers supply the upcoming list, and the view type depends
 * on how many lessons run at once.
 */
package ru.cydelix.intime.presentation.next.lesson.provider

import android.content.Context
import android.widget.RemoteViews
import java.time.LocalTime
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.presentation.next.lesson.OneLessonInSlotRemoteViews
import ru.cydelix.intime.presentation.next.lesson.SeveralLessonsInSlotRemoteViews
import ru.cydelix.intime.presentation.next.lesson.provider.NextLessonAppWidgetRemoteViewsProvider.IsGoingLessonRemoteViewsProvider
import ru.cydelix.intime.presentation.next.lesson.provider.extensions.getLessonsAfterWithUniqueNumbers
import ru.cydelix.intime.presentation.next.lesson.provider.extensions.isGoing

class IsGoingLessonRemoteViewsProviderImpl(
    private val lessons: List<Lesson>,
    private val currentTime: LocalTime
) : IsGoingLessonRemoteViewsProvider {

    override fun provide(context: Context): RemoteViews {
        // Must be non-empty, because first() throws otherwise; the factory builds this class only
        // when some lesson is going.
        val currentLessons = lessons.filter { it.isGoing(currentTime) }
        val futureLessons = lessons.getLessonsAfterWithUniqueNumbers(currentLessons.first())

        // Counts the lessons running now, not the lessons that share a number.
        return if (currentLessons.size > 1) {
            SeveralLessonsInSlotRemoteViews(context, currentTime, currentLessons.first(), true, futureLessons)
        } else {
            OneLessonInSlotRemoteViews(context, currentTime, currentLessons.first(), true, futureLessons)
        }
    }
}

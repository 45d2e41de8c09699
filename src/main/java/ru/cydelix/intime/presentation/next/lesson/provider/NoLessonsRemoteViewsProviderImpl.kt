/*
 * Builds the widget for states with no lesson to show, mapping each type to a message string and
 * marking only the load failure as an error.
 */
package ru.cydelix.intime.presentation.next.lesson.provider

import android.content.Context
import android.widget.RemoteViews
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.next.lesson.NoNextLessonsRemoteViews
import ru.cydelix.intime.presentation.next.lesson.provider.NextLessonAppWidgetRemoteViewsProvider.NoLessonsRemoteViewsProvider

class NoLessonsRemoteViewsProviderImpl(
    private val type: NoLessonsRemoteViewsType
) : NoLessonsRemoteViewsProvider {

    override fun provide(context: Context): RemoteViews {
        // This when is exhaustive over the enum, so a new constant fails to compile until it gets
        // a string.
        val textRes = when (type) {
            NoLessonsRemoteViewsType.TODAY_IS_A_DAY_OFF -> R.string.next_lesson_app_widget_today_is_a_day_off
            NoLessonsRemoteViewsType.LESSONS_ARE_OVER -> R.string.next_lesson_app_widget_lessons_are_over
            NoLessonsRemoteViewsType.FAILED_TO_LOAD_DATA -> R.string.next_lesson_app_widget_failed_to_load_data
        }
        val isError = type == NoLessonsRemoteViewsType.FAILED_TO_LOAD_DATA

        return NoNextLessonsRemoteViews(context, textRes, isError)
    }

    /**
     * The factory picks these for an empty list, a time past the last lesson's end, and a null
     * list.
     */
    enum class NoLessonsRemoteViewsType {
        TODAY_IS_A_DAY_OFF,
        LESSONS_ARE_OVER,
        FAILED_TO_LOAD_DATA
    }
}

/*
 * Base class for the widget views that show a lesson; its helpers are called by the subclasses
 * from their constructors. getTimeRemains turns the gap between the current time and a lesson's
 * start or end into either a minutes string or an hours-and-minutes string. setLessonsAfterView
 * tints up to four dots for later lessons and sets the count text. setViewColorFilter tints an
 * image by calling setColorFilter through RemoteViews.setInt.
 */
package ru.cydelix.intime.presentation.next.lesson

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import java.time.Duration
import java.time.LocalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.extensions.getTypeColorRes

internal abstract class WithAnyLessonRemoteViews(
    packageName: String,
    layoutId: Int
) : RemoteViews(packageName, layoutId) {

    protected fun getTimeRemains(
        context: Context,
        isEnding: Boolean,
        lesson: Lesson,
        currentTime: LocalTime
    ): String {
        // lesson.starts or lesson.ends is stored in seconds and is converted to a LocalTime here.
        val lessonTargetTime =
            DateTimeUtils.getLocalTimeFromSeconds(if (isEnding) lesson.ends else lesson.starts)
        // Seconds of the current time are dropped so that only whole minutes are counted
        val duration = Duration.between(
            currentTime.withSecond(0).withNano(0),
            lessonTargetTime
        )
        // The java.time.Duration is rebuilt as a Kotlin Duration from its seconds and nanoseconds
        // so that inWholeHours and inWholeMinutes can be used.
        val timeToEvent = duration.seconds.toDuration(DurationUnit.SECONDS) +
            duration.nano.toDuration(DurationUnit.NANOSECONDS)

        // Example: at 10:14:45 with a start of 10:30 the gap is 16 minutes, so inWholeHours is 0
        // and the minutes string gets 16. A gap of 95 minutes gives the hours string with 1 and 95
        // % 60 = 35.
        return if (timeToEvent.inWholeHours == 0L) {
            context.getString(
                R.string.next_lesson_app_widget_minutes,
                timeToEvent.inWholeMinutes % MINUTES_IN_HOUR
            )
        } else {
            context.getString(
                R.string.next_lesson_app_widget_hours_and_minutes,
                timeToEvent.inWholeHours,
                timeToEvent.inWholeMinutes % MINUTES_IN_HOUR
            )
        }
    }

    protected fun setLessonsAfterView(
        context: Context,
        lessonsAfterImageViewsIds: LessonsAfterImageViewsIds,
        lessonsWithUniqueNumbersAfter: List<Lesson>,
        lessonsTextViewId: Int,
        lessonsText: String?,
    ) {
        // With no later lessons, all four dots and the count text are hidden. INVISIBLE keeps
        // their space. The host may reapply these views over the last ones, so the count text is
        // shown again when there are later lessons.
        if (lessonsWithUniqueNumbersAfter.isEmpty()) {
            hideLessonsAfterViews(lessonsAfterImageViewsIds, lessonsTextViewId)
        } else {
            handleLessonsImageViews(lessonsAfterImageViewsIds, context, lessonsWithUniqueNumbersAfter)
            setTextViewText(lessonsTextViewId, lessonsText)
            setViewVisibility(lessonsTextViewId, View.VISIBLE)
        }
    }

    private fun hideLessonsAfterViews(
        lessonsAfterImageViewsIds: LessonsAfterImageViewsIds,
        lessonsTextViewId: Int
    ) {
        (lessonsAfterImageViewsIds.asList() + lessonsTextViewId)
            .forEach { viewId ->
                setViewVisibility(viewId, View.INVISIBLE)
            }
    }

    /**
     * Dots are matched to lessons by index, from first to fourth. With two later lessons, the
     * first two dots are shown and tinted and the other two are GONE. Lessons past the fourth get
     * no dot.
     */
    private fun handleLessonsImageViews(
        lessonsAfterImageViewsIds: LessonsAfterImageViewsIds,
        context: Context,
        lessonsWithUniqueNumbersAfter: List<Lesson>,
    ) {
        lessonsAfterImageViewsIds.asList()
            .forEachIndexed { index, viewId ->
                val lesson = lessonsWithUniqueNumbersAfter.getOrNull(index)

                if (lesson != null) {
                    setViewVisibility(viewId, View.VISIBLE)
                    setViewColorFilter(viewId, context.getColor(lesson.lessonType.getTypeColorRes()))
                } else {
                    setViewVisibility(viewId, View.GONE)
                }
            }
    }

    private fun LessonsAfterImageViewsIds.asList() =
        listOf(first, second, third, fourth)

    /**
     * RemoteViews calls the named method on the target view when the host applies the views, so
     * viewId must point to a view that has setColorFilter(int), such as an ImageView; a null color
     * is sent as 0.
     */
    protected fun setViewColorFilter(@IdRes viewId: Int, @ColorInt color: Int?) {
        setInt(viewId, SET_COLOR_FILTER, color ?: 0)
    }

    /**
     * Ids of the four dot views, in the order lessons are assigned to them.
     */
    protected data class LessonsAfterImageViewsIds(
        @IdRes val first: Int,
        @IdRes val second: Int,
        @IdRes val third: Int,
        @IdRes val fourth: Int,
    )

    private companion object {
        private const val MINUTES_IN_HOUR = 60
        private const val SET_COLOR_FILTER = "setColorFilter"
    }
}

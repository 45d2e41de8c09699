/*
 * Fills the widget layout for a time slot that holds a single lesson, and does all of it in the
 * constructor. The init block writes the start–end interval, the title, a tinted icon, the dots
 * and count for later lessons, a starts-in or ends-in label and the remaining time. The remaining
 * time comes from the shared helper in WithAnyLessonRemoteViews. The lesson-type background is
 * drawn into a bitmap, because RemoteViews can carry a bitmap to the host but not a drawable
 * object.
 */
package ru.cydelix.intime.presentation.next.lesson

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import java.time.LocalTime
import kotlin.math.roundToInt
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.extensions.getDpToPx
import ru.cydelix.intime.presentation.common.extensions.getTypeColorRes

internal class OneLessonInSlotRemoteViews(
    context: Context,
    currentTime: LocalTime,
    lesson: Lesson,
    isEnding: Boolean,
    lessonsWithUniqueNumbersAfter: List<Lesson>,
) : WithAnyLessonRemoteViews(context.packageName, R.layout.app_widget_one_next_lesson) {

    init {
        // The background gradient fades from the lesson type's color to a fixed end color; see
        // setLessonTypeCustomGradientImageView.
        setLessonTypeCustomGradientImageView(context, lesson.lessonType.getTypeColorRes())
        // lesson.starts and lesson.ends are converted from seconds to LocalTime and formatted with
        // the same pattern to fill the two placeholders of the interval string.
        setTextViewText(
            R.id.appWidgetOneNextLessonStartAndEndTimeIntervalTextView,
            context.getString(
                R.string.next_lesson_app_widget_lesson_start_and_end_time_interval,
                DateTimeFormattingUtils.formatLocalTime(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    DateTimeUtils.getLocalTimeFromSeconds(lesson.starts)
                ),
                DateTimeFormattingUtils.formatLocalTime(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    DateTimeUtils.getLocalTimeFromSeconds(lesson.ends)
                ),
            ),
        )
        setTextViewText(R.id.appWidgetOneNextLessonNextLessonNameTextView, lesson.title)
        setViewColorFilter(
            R.id.appWidgetOneNextLessonNextLessonImageView,
            context.getColor(lesson.lessonType.getTypeColorRes())
        )

        setLessonsAfterView(
            context,
            LessonsAfterImageViewsIds(
                first = R.id.appWidgetOneNextLessonFirstLessonThroughNextImageView,
                second = R.id.appWidgetOneNextLessonSecondLessonThroughNextImageView,
                third = R.id.appWidgetOneNextLessonThirdLessonThroughNextImageView,
                fourth = R.id.appWidgetOneNextLessonFourthLessonThroughNextImageView,
            ),
            lessonsWithUniqueNumbersAfter,
            R.id.appWidgetOneNextLessonAfterNextLessonLessonsTextView,
            context.resources?.getQuantityString(
                R.plurals.next_lesson_app_widget_and_then_n_lessons,
                lessonsWithUniqueNumbersAfter.size,
                lessonsWithUniqueNumbersAfter.size,
            ),
        )

        // The label and the time below use the same isEnding flag, so the remaining time counts to
        // lesson.ends under an ends-in label and to lesson.starts otherwise.
        setTextViewText(
            R.id.appWidgetOneNextLessonBeginsThroughTextView,
            context.getString(
                if (isEnding) R.string.next_lesson_app_widget_ends_in
                else R.string.next_lesson_app_widget_starts_in
            ),
        )
        setTextViewText(
            R.id.appWidgetOneNextLessonMinutesTextView,
            super.getTimeRemains(context, isEnding, lesson, currentTime)
        )
    }

    private fun setLessonTypeCustomGradientImageView(
        context: Context,
        @ColorRes colorRes: Int
    ) {
        // The cast throws ClassCastException if the template resource is not a gradient drawable.
        val gradientDrawable = AppCompatResources
            .getDrawable(
                context,
                R.drawable.bg_next_lesson_app_widget_lesson_type_gradient_template
            ) as GradientDrawable
        // mutate gives this drawable its own state, so changing its colors does not alter other
        // drawables loaded from the same resource.
        gradientDrawable.mutate()
        gradientDrawable.colors =
            intArrayOf(
                getTranslucentColorStart(context.getColor(colorRes)),
                context.getColor(R.color.next_lesson_app_widget_gradient_end)
            )

        // The bitmap is square, with DEFAULT_WIDGET_SIZE passed through getDpToPx for both sides.
        setImageViewBitmap(
            R.id.appWidgetOneNextLessonCustomGradientImageView,
            gradientDrawable
                .toBitmap(DEFAULT_WIDGET_SIZE.getDpToPx(), DEFAULT_WIDGET_SIZE.getDpToPx())
        )
    }

    /**
     * Keeps the color's RGB and scales its alpha by LESSON_TYPE_CUSTOM_GRADIENT_START_ALPHA,
     * rounded; an opaque color with alpha 255 gets 255 × 0.15 = 38.25, which rounds to 38.
     */
    @ColorInt
    private fun getTranslucentColorStart(@ColorInt color: Int): Int =
        Color.argb(
            (Color.alpha(color) * LESSON_TYPE_CUSTOM_GRADIENT_START_ALPHA).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color),
        )

    private companion object {
        private const val DEFAULT_WIDGET_SIZE = 141
        private const val LESSON_TYPE_CUSTOM_GRADIENT_START_ALPHA = 0.15
    }
}

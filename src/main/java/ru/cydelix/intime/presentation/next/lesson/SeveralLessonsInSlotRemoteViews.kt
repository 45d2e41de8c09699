/*
 * Fills the widget layout used when a time slot holds several lessons, and does all of it in the
 * constructor. The title and both time fields depend on isEnding. When the lesson is ending, the
 * main field shows the remaining time and the bracketed field shows the end clock time. Otherwise
 * the main field shows the start clock time and the brackets show the remaining time. The
 * remaining time comes from getTimeRemains in WithAnyLessonRemoteViews, the value inside the
 * brackets is made bold and accent-colored, and the dots and plural count for later lessons come
 * from the shared setLessonsAfterView.
 */
package ru.cydelix.intime.presentation.next.lesson

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import java.time.LocalTime
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.utils.SpannableUtils

internal class SeveralLessonsInSlotRemoteViews(
    context: Context,
    currentTime: LocalTime,
    lesson: Lesson,
    isEnding: Boolean,
    lessonsWithUniqueNumbersAfter: List<Lesson>,
) : WithAnyLessonRemoteViews(context.packageName, R.layout.app_widget_several_next_lessons) {

    init {
        setTextViewText(
            R.id.appWidgetSeveralNextLessonsTitleTextView,
            context.getString(
                if (isEnding) R.string.next_lesson_app_widget_this_lesson_ends_in
                else R.string.next_lesson_app_widget_next_lesson_starts_in
            ),
        )
        setTimeInfo(context, currentTime, lesson, isEnding)

        // The "then" label is hidden when nothing follows; INVISIBLE keeps its space so the layout
        // does not shift. It is set either way, as the host may reapply these views over the last.
        setViewVisibility(
            R.id.appWidgetSeveralNextLessonsThenTextView,
            if (lessonsWithUniqueNumbersAfter.isEmpty()) View.INVISIBLE else View.VISIBLE,
        )

        setLessonsAfterView(
            context,
            LessonsAfterImageViewsIds(
                first = R.id.appWidgetSeveralNextLessonsFirstLessonThroughNextImageView,
                second = R.id.appWidgetSeveralNextLessonsSecondLessonThroughNextImageView,
                third = R.id.appWidgetSeveralNextLessonsThirdLessonThroughNextImageView,
                fourth = R.id.appWidgetSeveralNextLessonsFourthLessonThroughNextImageView,
            ),
            lessonsWithUniqueNumbersAfter,
            R.id.appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView,
            context.resources?.getQuantityString(
                R.plurals.next_lesson_app_widget_n_lessons,
                lessonsWithUniqueNumbersAfter.size,
                lessonsWithUniqueNumbersAfter.size,
            ),
        )
    }

    private fun setTimeInfo(
        context: Context,
        time: LocalTime,
        lesson: Lesson,
        isEnding: Boolean
    ) {
        // Only the main field is written here; setTextInBrackets then writes the bracketed field,
        // so both halves of the pair are updated on every call.
        setTextViewText(
            R.id.appWidgetSeveralNextLessonsTimeTextView,
            if (isEnding) {
                super.getTimeRemains(context, isEnding = true, lesson, time)
            } else {
                DateTimeFormattingUtils.formatLocalTime(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    DateTimeUtils.getLocalTimeFromSeconds(lesson.starts)
                )
            }
        )
        setTextInBrackets(context, time, lesson, isEnding)
    }

    private fun setTextInBrackets(context: Context, time: LocalTime, lesson: Lesson, isEnding: Boolean) {
        if (isEnding) {
            setEndTimeInBrackets(context, lesson)
        } else {
            setTimeRemainsInBrackets(context, time, lesson)
        }
    }

    private fun setEndTimeInBrackets(context: Context, lesson: Lesson) {
        // The end clock time is kept as its own string, so the same value can be picked out and
        // highlighted inside the formatted sentence.
        val endTime =
            DateTimeFormattingUtils.formatLocalTime(
                DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                DateTimeUtils.getLocalTimeFromSeconds(lesson.ends)
            )
        val text = context.getString(R.string.next_lesson_app_widget_at_time_in_brackets, endTime)
        setTextViewText(
            R.id.appWidgetSeveralNextLessonsTimeInBracketsTextView,
            getHighlightedText(context, text, endTime)
        )
    }

    private fun setTimeRemainsInBrackets(context: Context, time: LocalTime, lesson: Lesson) {
        // isEnding = false makes the count run to lesson.starts, which matches the start clock
        // time shown in the main field.
        val timeRemains = super.getTimeRemains(context, isEnding = false, lesson, time)
        val text = context.getString(R.string.next_lesson_app_widget_in_time_in_brackets, timeRemains)
        setTextViewText(
            R.id.appWidgetSeveralNextLessonsTimeInBracketsTextView,
            getHighlightedText(context, text, timeRemains)
        )
    }

    /**
     * Bold is applied first and the color is then added to the returned SpannableString, so both
     * styles target partToHighlight. That part is the exact string inserted into text, so the
     * helpers receive the same substring that appears in the sentence.
     */
    private fun getHighlightedText(
        context: Context,
        text: String,
        partToHighlight: String,
    ): CharSequence {
        val bracketTextWithSpannables: SpannableString =
            SpannableUtils.changeTypefaceOfSubstring(
                Typeface.BOLD,
                text,
                listOf(partToHighlight)
            )
        return SpannableUtils.changeColorOfSubstring(
            context.getColor(R.color.accent),
            bracketTextWithSpannables,
            listOf(partToHighlight)
        )
    }
}

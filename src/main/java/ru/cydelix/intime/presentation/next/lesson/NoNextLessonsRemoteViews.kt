/*
 * Builds the widget views for the case with no next lessons: the title comes from the given string
 * resource, and the sleeping emoji is either shown or set to GONE so its space closes up.
 */
package ru.cydelix.intime.presentation.next.lesson

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.StringRes
import ru.cydelix.intime.R

internal class NoNextLessonsRemoteViews(
    context: Context,
    @StringRes titleStringResId: Int,
    hideSleepingEmoji: Boolean,
) : RemoteViews(context.packageName, R.layout.app_widget_no_next_lessons) {

    init {
        setTextViewText(
            R.id.appWidgetNoNextLessonsTitleTextView,
            context.getString(titleStringResId)
        )
        setViewVisibility(
            R.id.appWidgetNoNextLessonsSleepingEmojiImageView,
            if (hideSleepingEmoji) View.GONE else View.VISIBLE,
        )
    }
}

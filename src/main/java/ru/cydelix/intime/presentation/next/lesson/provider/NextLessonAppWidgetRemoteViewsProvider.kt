/*
 * Common contract for widget content builders: provide turns a context into RemoteViews, and the
 * three nested interfaces add nothing but a tag for the widget state.
 */
package ru.cydelix.intime.presentation.next.lesson.provider

import android.content.Context
import android.widget.RemoteViews

interface NextLessonAppWidgetRemoteViewsProvider {
    fun provide(context: Context): RemoteViews

    interface NoLessonsRemoteViewsProvider : NextLessonAppWidgetRemoteViewsProvider

    interface NoIsGoingLessonRemoteViewsProvider : NextLessonAppWidgetRemoteViewsProvider

    interface IsGoingLessonRemoteViewsProvider : NextLessonAppWidgetRemoteViewsProvider
}

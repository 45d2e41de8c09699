/*
 * Abstracts scheduling and cancelling an exact alarm, each given a Context.
 */
package ru.cydelix.intime.widgets.next.lesson

import android.content.Context

interface NextLessonAppWidgetAlarmManagerWrapper {

    fun setExact(context: Context): Unit

    fun cancel(context: Context): Unit
}

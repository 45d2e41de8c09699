/*
 * Schedules an exact RTC alarm at the next whole minute that fires
 * NextLessonAppWidgetUpdaterBroadcastReceiver's pending intent, and cancels with a pending intent
 * from the same factory. RTC does not wake the device, but the alarm may still fire during idle.
 */
package ru.cydelix.intime.widgets.next.lesson

import android.app.AlarmManager
import android.content.Context
import java.time.Instant

class NextLessonAppWidgetAlarmManagerWrapperImpl(
    private val alarmManager: AlarmManager
) : NextLessonAppWidgetAlarmManagerWrapper {

    override fun setExact(context: Context) {
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC,
            getNextMinuteInstant(),
            NextLessonAppWidgetUpdaterBroadcastReceiver.createPendingIntent(context)
        )
    }

    private fun getNextMinuteInstant(): Long {
        val nowInSeconds = Instant.now().epochSecond
        // Rounds down to the minute, then adds one: 125 s gives 120 + 60 = 180 s, or 180000 ms. A
        // time already on a boundary, such as 120 s, still moves a full minute ahead to 180 s.
        return ((nowInSeconds - nowInSeconds % SECONDS_IN_MINUTE) + SECONDS_IN_MINUTE) * MILLIS_IN_SECOND
    }

    override fun cancel(context: Context) {
        val pendingIntent = NextLessonAppWidgetUpdaterBroadcastReceiver.createPendingIntent(context)
        alarmManager.cancel(pendingIntent)
    }

    private companion object {
        const val SECONDS_IN_MINUTE = 60
        const val MILLIS_IN_SECOND = 1000
    }
}

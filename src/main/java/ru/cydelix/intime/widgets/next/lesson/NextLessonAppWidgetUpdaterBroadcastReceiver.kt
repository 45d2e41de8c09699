/*
 * A receiver that is fired through its own PendingIntent, typically from an alarm. It ignores the
 * incoming intent and rebroadcasts the provider's update intent, which refreshes every placed
 * widget.
 */
package ru.cydelix.intime.widgets.next.lesson

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NextLessonAppWidgetUpdaterBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        context.sendBroadcast(NextLessonAppWidgetProvider.createIntent(context))
    }

    companion object {

        private const val REQUEST_CODE = 2

        fun createPendingIntent(
            context: Context,
        ): PendingIntent {
            // Immutable, so holders cannot alter the intent. The same request code and target
            // yield a matching PendingIntent, which lets a later cancel find it.
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                Intent(context, NextLessonAppWidgetUpdaterBroadcastReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}

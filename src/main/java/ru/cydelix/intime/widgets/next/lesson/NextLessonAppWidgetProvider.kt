/*
 * A home-screen widget provider that shows lesson information. When the first widget is placed it
 * schedules background loading of today's lessons. On each update it re-arms the wrapper's alarm,
 * then in a coroutine reads the lessons, builds one RemoteViews for the current time and pushes it
 * to every requested widget id. When the last widget is removed it cancels the work and the alarm
 * and clears the stored lessons. createIntent builds the broadcast that sends all placed widgets
 * through onUpdate.
 */
package ru.cydelix.intime.widgets.next.lesson

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.cydelix.domain.schedule.TodayScheduleLessonsInteractor
import ru.cydelix.intime.presentation.next.lesson.provider.factory.NextLessonAppWidgetRemoteViewsProviderFactory

class NextLessonAppWidgetProvider : AppWidgetProvider(), KoinComponent {

    private val remoteViewsProviderFactory: NextLessonAppWidgetRemoteViewsProviderFactory by inject()
    private val todayScheduleLessonsInteractor: TodayScheduleLessonsInteractor by inject()
    private val alarmManagerWrapper: NextLessonAppWidgetAlarmManagerWrapper by inject()
    private val workManager: WorkManager by inject()

    /**
     * Runs on the main dispatcher. Android creates a receiver instance per broadcast, so
     * cancelling it in onDisabled affects only that instance's scope.
     */
    private var coroutineScope: CoroutineScope = MainScope()

    /**
     * Runs when the first widget is placed: the one-time request loads lessons now, the periodic
     * one keeps them current. Both are unique work, kept if already pending, so enabling again
     * adds none. onDisabled cancels both by TAG.
     */
    override fun onEnabled(context: Context) {
        workManager.enqueueUniqueWork(
            TodayScheduleLessonsLoaderWorker.ONE_TIME_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            TodayScheduleLessonsLoaderWorker.oneTimeRequest,
        )
        workManager.enqueueUniquePeriodicWork(
            TodayScheduleLessonsLoaderWorker.PERIODIC_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            TodayScheduleLessonsLoaderWorker.periodicRequest,
        )
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        // The alarm is set synchronously, before the async work, so it is re-armed even if loading
        // the lessons fails.
        setAlarmManager(context)
        goAsync {
            val remoteViewsProvider = remoteViewsProviderFactory.getProvider(
                lessons = todayScheduleLessonsInteractor.getLessons(),
                currentTime = LocalTime.now(),
            )
            val remoteViews = remoteViewsProvider.provide(context)

            // A null manager or null ids update nothing. Every id gets the same RemoteViews
            // instance.
            appWidgetIds?.forEach { appWidgetId ->
                appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    override fun onDisabled(context: Context) {
        workManager.cancelAllWorkByTag(TodayScheduleLessonsLoaderWorker.TAG)
        alarmManagerWrapper.cancel(context)
        goAsync {
            todayScheduleLessonsInteractor.clearLessons()
            // This runs after clearLessons, inside the scope being cancelled. finish() in
            // goAsync's finally block still runs.
            coroutineScope.cancel()
        }
    }

    private fun setAlarmManager(context: Context) {
        // Cancelling first clears any alarm the wrapper set earlier before a new one is armed.
        alarmManagerWrapper.cancel(context)
        alarmManagerWrapper.setExact(context)
    }

    /**
     * This overload takes a suspend block, so it does not clash with BroadcastReceiver.goAsync().
     * It keeps the broadcast pending until the block ends. finish() sits in finally so the result
     * is released even if the block throws or is cancelled.
     */
    private fun goAsync(block: suspend () -> Unit) {
        val pendingResult = goAsync()
        coroutineScope.launch {
            try {
                block.invoke()
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NextLessonAppWidgetProvider::class.java)
                .apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // Collects the ids of every placed instance of this provider, or an empty
                    // array if none are placed.
                    val ids: IntArray = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        ComponentName(context, NextLessonAppWidgetProvider::class.java)
                    )
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                }
        }
    }
}

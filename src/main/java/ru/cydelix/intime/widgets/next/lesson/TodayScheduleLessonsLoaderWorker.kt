/*
 * Refreshes today's lessons in the background, then broadcasts an intent from
 * NextLessonAppWidgetProvider so the next-lesson widget can redraw. The companion builds the
 * WorkManager requests: a one-time request for a prompt load, and a daily periodic request whose
 * first run is set to just after midnight. Both requests need a connected network, use linear
 * backoff and are tagged with the class's simple name. doWork asks for a retry whenever loading or
 * broadcasting throws, so a failed broadcast repeats the load as well.
 */
package ru.cydelix.intime.widgets.next.lesson

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlin.time.toKotlinDuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.cydelix.domain.schedule.LoadTodayScheduleLessonsUseCaseImpl
import timber.log.Timber

class TodayScheduleLessonsLoaderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily from Koin on first use in doWork, so the use case must be registered in the
     * Koin graph before the worker runs.
     */
    private val loadTodayScheduleLessonsUseCase: LoadTodayScheduleLessonsUseCaseImpl by inject()

    override suspend fun doWork(): Result {
        try {
            loadTodayScheduleLessonsUseCase()
        } catch (e: Exception) {
            // A failed load is only logged at debug level, and the attempt is rescheduled under
            // the request's linear backoff.
            Timber.d(e)
            return Result.retry()
        }
        // Runs only after a successful load; the broadcast is never retried on its own.
        try {
            val intent = NextLessonAppWidgetProvider.createIntent(applicationContext)
            applicationContext.sendBroadcast(intent)
            return Result.success()
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Reached only when building or sending the broadcast threw, so the next attempt reloads
        // the lessons too.
        return Result.retry()
    }

    companion object {
        val TAG = TodayScheduleLessonsLoaderWorker::class.java.simpleName

        /** The unique work names the widget enqueues the two requests under. */
        const val ONE_TIME_WORK_NAME = "TodayScheduleLessonsLoaderWorker.oneTime"
        const val PERIODIC_WORK_NAME = "TodayScheduleLessonsLoaderWorker.periodic"

        private const val REPEAT_INTERVAL_IN_DAYS = 1L
        /**
         * Five minutes are added past LocalTime.MAX so the first periodic run lands after midnight
         * rather than at its edge.
         */
        private const val OFFSET_IN_SECONDS = 5 * 60

        /**
         * The custom getter builds a new request on each access and recomputes the delay from the
         * current clock. Read at 22:00:00, the delay is 7199 whole seconds to LocalTime.MAX plus
         * 300, which puts the first run at about 00:05.
         */
        val periodicRequest: PeriodicWorkRequest
            get() {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // Time left until the end of the day; the first run starts shortly after midnight
                val duration = java.time.Duration.between(
                    LocalTime.now(),
                    LocalTime.MAX
                ).toKotlinDuration()
                return PeriodicWorkRequestBuilder<TodayScheduleLessonsLoaderWorker>(
                    REPEAT_INTERVAL_IN_DAYS,
                    TimeUnit.DAYS
                )
                    .setConstraints(constraints)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WorkRequest.MIN_BACKOFF_MILLIS,
                        TimeUnit.MILLISECONDS
                    )
                    .setInitialDelay(
                        duration.inWholeSeconds + OFFSET_IN_SECONDS,
                        TimeUnit.SECONDS
                    )
                    .addTag(TAG)
                    .build()
            }

        /**
         * Also rebuilt on each access; with no initial delay, it may run as soon as a network is
         * connected.
         */
        val oneTimeRequest: OneTimeWorkRequest
            get() {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                return OneTimeWorkRequestBuilder<TodayScheduleLessonsLoaderWorker>()
                    .setConstraints(constraints)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WorkRequest.MIN_BACKOFF_MILLIS,
                        TimeUnit.MILLISECONDS
                    )
                    .addTag(TAG)
                    .build()
            }
    }
}

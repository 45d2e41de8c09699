/*
 * Drives the next-lesson home-screen widget under Robolectric the way a launcher would: tests send
 * the provider's broadcasts, let a WorkManager that runs work in place execute the today's-lessons
 * loader, and fire the alarm each widget update sets. Setup installs that WorkManager, an online
 * network and a shifted time zone, and teardown closes the work database and restores the zone.
 * Widget state is read back from the shadow AppWidgetManager's rendered view and flattened by
 * shown into one ' | '-joined string. The update helper writes the lesson cache and then waits for
 * a fresh render. Loader work is found by tag and unique work name, and updater alarms by receiver
 * class.
 */
package ru.cydelix.intime.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.model.AudienceWithBuilding
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.widgets.next.lesson.NextLessonAppWidgetProvider
import ru.cydelix.intime.widgets.next.lesson.NextLessonAppWidgetUpdaterBroadcastReceiver
import ru.cydelix.intime.widgets.next.lesson.TodayScheduleLessonsLoaderWorker

/**
 * The next-lesson widget as the home screen drives it: broadcasts to the manifest's receivers, the
 * work run by WorkManager, the minute alarm fired by AlarmManager.
 */
@RunWith(RobolectricTestRunner::class)
class NextLessonWidgetTest : AppTest() {

    /**
     * These are getters, so each read goes back to the application, its shadow services and
     * WorkManager.getInstance, and workManager returns whatever delegate the setup installed.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val provider get() = ComponentName(app, NextLessonAppWidgetProvider::class.java)
    private val workManager get() = WorkManager.getInstance(app)
    /**
     * Read once when JUnit builds the test instance, before the setup changes the default zone, so
     * teardown can put it back.
     */
    private val savedZone = TimeZone.getDefault()
    private lateinit var workManagerImpl: WorkManagerImpl

    /**
     * Resolves a dependency from the global Koin container by the type given at the call site,
     * e.g. koin<LocalStorage>().
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Each test swaps the WorkManager that androidx.startup's provider started for one running its
     * tasks in place, on an in-memory database. The device is online
     * (WorkManager wants a validated network for CONNECTED work), and the time zone is chosen so
     * that it is about noon here, and lessons relative to now fall within today.
     */
    @Before
    fun startWorkManagerOnlineAtNoon() {
        // Marks the active network as having internet and as validated; without both, work that
        // needs a connected network would stay enqueued.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Runs each task on the calling thread, so work enqueued by a broadcast runs on the thread
        // that enqueued it rather than on a pool.
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        workManagerImpl = WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct), true)
        // Makes WorkManager.getInstance return this instance in place of the one started with the
        // app.
        WorkManagerImpl.setDelegate(workManagerImpl)
        // The offset is 12 minus the current UTC hour, so the local hour is 12: at 09:40 UTC the
        // zone is +03:00 and local time is 12:40. The offset stays within -11..+12.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
    }

    @After
    fun stopWorkManager() {
        // Each test builds its own WorkManagerImpl, so its database is closed here before the next
        // test makes another.
        workManagerImpl.workDatabase.close()
        TimeZone.setDefault(savedZone)
    }

    @Test
    fun placingTheWidgetQueuesTheLoaderOnceWhoseRunCachesTodaysLessonsAndUpdatesTheWidget() = runBlocking {
        // Reads the provider's manifest meta-data; a null XML means the receiver names no
        // appwidget-provider resource.
        val info = app.packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
        val xml = info.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        assertNotNull("the receiver names its appwidget-provider xml", xml)
        koin<ScheduleUnitDataSource>().addScheduleUnit(unit("g931901"))

        widgets.bindAppWidgetId(1, provider)
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        // Enabled twice on purpose: the assertion below still expects one one-time and one
        // periodic loader, so repeated enabling must not queue more.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        app.sendBroadcast(NextLessonAppWidgetProvider.createIntent(app))
        awaitMain { loaderWork().any { !it.isPeriodic && it.info.state == WorkInfo.State.SUCCEEDED } }

        // Sorting by the periodic flag puts the one-time entry (false) first, so exactly one
        // finished one-time run and one waiting periodic run are expected.
        assertEquals(
            listOf(false to WorkInfo.State.SUCCEEDED, true to WorkInfo.State.ENQUEUED),
            loaderWork().map { it.isPeriodic to it.info.state }.sortedBy { it.first },
        )
        // The lessons the schedule source serves for today's group schedule are the reference the
        // cache must match by id and title.
        val today = DateTimeUtils.getToday().toString()
        val served = koin<ScheduleDataSource>().getSchedule(LessonParams(listOf("g931901" to ScheduleType.GROUP), today, today))
            .firstOrNull()?.timeSlots.orEmpty().filterIsInstance<Lesson>()
        val cached = koin<LocalStorage>().getTodayScheduleLessons()
        assertEquals(served.map { it.id to it.title }, cached?.map { it.id to it.title })
        // Waits until the widget shows something other than the load-failure text. Only an empty
        // day has a fixed string to check, because real titles depend on the served data.
        awaitMain { shown(1) != failedToLoad }
        if (cached!!.isEmpty()) assertEquals(app.getString(R.string.next_lesson_app_widget_today_is_a_day_off), shown(1))
    }

    @Test
    fun aLoaderThatCannotLoadAsksForARetryAndCachesNothing() = runBlocking {
        // The test expects the loader to be unable to load this unit's schedule.
        koin<ScheduleUnitDataSource>().addScheduleUnit(unit("g-closed"))

        widgets.bindAppWidgetId(1, provider)
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        // Waits for the first attempt to end: runAttemptCount becomes 1 and the state leaves
        // RUNNING.
        awaitMain { loaderWork().any { !it.isPeriodic && it.info.runAttemptCount == 1 && it.info.state != WorkInfo.State.RUNNING } }

        // ENQUEUED after an attempt is the state a retry result leaves; a failure would give
        // FAILED and a success SUCCEEDED.
        assertEquals(WorkInfo.State.ENQUEUED, loaderWork().single { !it.isPeriodic }.info.state)
        // Null rather than an empty list, because an empty list stands for a day off.
        assertNull(koin<LocalStorage>().getTodayScheduleLessons())
    }

    @Test
    fun anUpdateShowsTheStateOfTodaysCachedLessons() {
        // Truncated to whole minutes. Since local time is near noon, lessons from two hours before
        // to about five hours after now stay within today.
        val now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES)
        val going = lesson("a", 1, now.minusMinutes(10), now.plusMinutes(85), "Algebra")
        val coming = lesson("b", 2, now.plusMinutes(100), now.plusMinutes(195), "Geometry")
        val last = lesson("c", 3, now.plusMinutes(210), now.plusMinutes(305))
        // The start of coming as the widget should print it, converted back from the stored
        // seconds.
        val comingStart = DateTimeFormattingUtils.formatLocalTime(DEFAULT_TIME_PATTERN, DateTimeUtils.getLocalTimeFromSeconds(coming.starts))
        widgets.bindAppWidgetId(1, provider)

        // A null cache gives the load-failure text, an empty list gives the day-off text, and only
        // finished lessons give the lessons-are-over text. Each of these is the no-lessons title
        // alone.
        assertEquals(failedToLoad, update(1, null))
        assertEquals(app.getString(R.string.next_lesson_app_widget_today_is_a_day_off), update(1, emptyList()))
        assertEquals(app.getString(R.string.next_lesson_app_widget_lessons_are_over), update(1, listOf(lesson("z", 1, now.minusMinutes(120), now.minusMinutes(25)))))
        // One upcoming lesson shows the label and title with no following line and no dots. One
        // running lesson with two after it has the following line count the two, and two dots are
        // visible.
        assertEquals("Starts in | Geometry | dots 0", update(1, listOf(coming)))
        assertEquals("Ends in | Algebra | and then 2 more lessons | dots 2", update(1, listOf(going, coming, last)))

        // Two lessons running at once use the several-lessons layout. The time between title and
        // dots is a live countdown, so only the ends are checked.
        val severalGoing = update(1, listOf(going, going.copy(id = "a2")))
        assertTrue(severalGoing, severalGoing.startsWith("Current lessons end in | ") && severalGoing.endsWith(" | dots 0"))
        // Two lessons starting together followed by one more: the start is printed as a clock time
        // and the one later lesson is counted.
        assertEquals("Next lessons start at | $comingStart | then 1 lesson | dots 1", update(1, listOf(coming, coming.copy(id = "b2"), last)))
    }

    @Test
    fun eachUpdateSetsOneMinuteAlarmWhoseReceiverSendsTheNextUpdate() = runBlocking {
        widgets.bindAppWidgetId(1, provider)
        val before = System.currentTimeMillis()
        // Two updates must leave one updater alarm, so each update replaces the alarm the previous
        // one set.
        update(1, null)
        update(1, null)

        val alarm = updaterAlarms().single()
        assertEquals(AlarmManager.RTC, alarm.type)
        // The trigger falls on a whole-minute boundary after the update began and at most a minute
        // ahead; e.g. an update at 12:40:25.300 sets 12:41:00.000.
        assertEquals(0L, alarm.triggerAtTime % 60_000)
        assertTrue("${alarm.triggerAtTime}", alarm.triggerAtTime in before + 1..System.currentTimeMillis() + 60_000)

        // Firing the alarm runs the updater receiver, which must lead to a new render from this
        // empty cache, shown as a day off.
        koin<LocalStorage>().setTodayScheduleLessons(emptyList())
        alarms.fireAlarm(alarm)
        awaitMain { shown(1) != failedToLoad }
        assertEquals(app.getString(R.string.next_lesson_app_widget_today_is_a_day_off), shown(1))
    }

    @Test
    fun removingTheLastWidgetCancelsTheWorkTheAlarmAndTheCache() = runBlocking {
        koin<ScheduleUnitDataSource>().addScheduleUnit(unit("g931901"))
        widgets.bindAppWidgetId(1, provider)
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        awaitMain { loaderWork().any { !it.isPeriodic && it.info.state == WorkInfo.State.SUCCEEDED } }
        // This update makes sure an updater alarm exists before disabling.
        update(1, emptyList())
        assertEquals(1, updaterAlarms().size)

        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        // getTodayScheduleLessons suspends, so the condition blocks on it by itself.
        awaitMain { runBlocking { koin<LocalStorage>().getTodayScheduleLessons() } == null }

        assertEquals(WorkInfo.State.CANCELLED, loaderWork().single { it.isPeriodic }.info.state)
        assertEquals(0, updaterAlarms().size)
    }

    // --- helpers

    private class LoaderWork(val info: WorkInfo, val isPeriodic: Boolean)

    /**
     * Lists all work tagged for the loader and marks as periodic the work whose ids belong to the
     * loader's unique periodic work; the rest are one-time runs. The get calls block on
     * WorkManager's futures.
     */
    private fun loaderWork(): List<LoaderWork> {
        val periodic = workManager.getWorkInfosForUniqueWork(TodayScheduleLessonsLoaderWorker.PERIODIC_WORK_NAME).get().map { it.id }.toSet()
        return workManager.getWorkInfosByTag(TodayScheduleLessonsLoaderWorker.TAG).get().map { LoaderWork(it, it.id in periodic) }
    }

    private fun broadcast(action: String) {
        // An explicit component sends the action only to the widget provider, and idling the main
        // looper delivers it, since Robolectric dispatches broadcasts on that looper.
        app.sendBroadcast(Intent(action).setComponent(provider))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Alarms are told apart by the class their PendingIntent targets, so alarms set by other code
     * are ignored.
     */
    private fun updaterAlarms(): List<ShadowAlarmManager.ScheduledAlarm> = alarms.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.component?.className == NextLessonAppWidgetUpdaterBroadcastReceiver::class.java.name
    }

    private val failedToLoad get() = app.getString(R.string.next_lesson_app_widget_failed_to_load_data)

    /** Caches the lessons, sends the widget update as the app does, and tells what the widget shows. */
    private fun update(id: Int, lessons: List<Lesson>?): String {
        // Every title view of the current render gets a marker, so the wait below can tell the old
        // render from the new one. Before the first render there is no view, and shown returns an
        // empty string.
        val marker = "marker"
        widgets.getViewFor(id)?.findViewById<TextView>(R.id.appWidgetNoNextLessonsTitleTextView)?.text = marker
        widgets.getViewFor(id)?.findViewById<TextView>(R.id.appWidgetOneNextLessonBeginsThroughTextView)?.text = marker
        widgets.getViewFor(id)?.findViewById<TextView>(R.id.appWidgetSeveralNextLessonsTitleTextView)?.text = marker
        // Null is stored as is and stands for data that could not be loaded.
        runBlocking { koin<LocalStorage>().setTodayScheduleLessons(lessons) }
        app.sendBroadcast(NextLessonAppWidgetProvider.createIntent(app))
        awaitMain { shown(id).let { it.isNotEmpty() && !it.startsWith(marker) } }
        return shown(id)
    }

    /** The widget's state in words: the title, the lesson, the "and then" line and the dots shown. */
    private fun shown(id: Int): String {
        // The no-lessons title is returned alone if visible. Otherwise the one-lesson label, name,
        // following line and dots are joined. Failing that, the several-lessons title, time,
        // then-text with count, and dots are joined. Hidden views drop out.
        val view = widgets.getViewFor(id) ?: return ""
        // Text of a visible TextView, or null when the view is absent or not VISIBLE.
        fun text(viewId: Int) = view.findViewById<TextView>(viewId)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        text(R.id.appWidgetNoNextLessonsTitleTextView)?.let { return it }
        val dots = "dots " + visibleDots(id)
        text(R.id.appWidgetOneNextLessonBeginsThroughTextView)?.let { label ->
            return listOfNotNull(label, text(R.id.appWidgetOneNextLessonNextLessonNameTextView), text(R.id.appWidgetOneNextLessonAfterNextLessonLessonsTextView), dots).joinToString(" | ")
        }
        // The then-text and the lesson count form one part, e.g. "then 1 lesson".
        val then = text(R.id.appWidgetSeveralNextLessonsThenTextView)?.let { "$it ${text(R.id.appWidgetSeveralNextLessonsThroughNextLessonLessonsCountTextView)}" }
        return listOfNotNull(text(R.id.appWidgetSeveralNextLessonsTitleTextView), text(R.id.appWidgetSeveralNextLessonsTimeTextView), then, dots).joinToString(" | ")
    }

    /**
     * Counts visible dot images over both layouts, so the result is between 0 and 8.
     */
    private fun visibleDots(id: Int): Int {
        val view = widgets.getViewFor(id) ?: return 0
        return listOf(
            R.id.appWidgetOneNextLessonFirstLessonThroughNextImageView, R.id.appWidgetOneNextLessonSecondLessonThroughNextImageView,
            R.id.appWidgetOneNextLessonThirdLessonThroughNextImageView, R.id.appWidgetOneNextLessonFourthLessonThroughNextImageView,
            R.id.appWidgetSeveralNextLessonsFirstLessonThroughNextImageView, R.id.appWidgetSeveralNextLessonsSecondLessonThroughNextImageView,
            R.id.appWidgetSeveralNextLessonsThirdLessonThroughNextImageView, R.id.appWidgetSeveralNextLessonsFourthLessonThroughNextImageView,
        ).count { view.findViewById<View>(it)?.visibility == View.VISIBLE }
    }

    /**
     * A group unit with a fixed name and faculty; only the id varies between tests.
     */
    private fun unit(id: String) = ScheduleUnit(id, ScheduleType.GROUP, "931901", "Faculty of Mathematics", "f-math", true, true)

    /** A lesson at today's local times, stored as the API gives them: seconds from UTC midnight. */
    private fun lesson(id: String, number: Int, starts: LocalTime, ends: LocalTime, title: String = "Lesson $id") = Lesson(
        "LESSON", id, title, number, seconds(starts), seconds(ends), ClassType.LECTURE,
        listOf(Group("g931901", "931901", false)), Professor("p1", "Ivanov Ivan", "Ivanov I."), AudienceWithBuilding(name = "101"),
    )

    /**
     * Seconds from UTC midnight of the local date to the given local time: with zone +03:00, 12:40
     * is 09:40 UTC, which is 34800 seconds.
     */
    private fun seconds(time: LocalTime): Int = Duration.between(
        LocalDate.now().atStartOfDay(ZoneId.of("UTC")),
        LocalDate.now().atTime(time).atZone(ZoneId.systemDefault()),
    ).seconds.toInt()
}

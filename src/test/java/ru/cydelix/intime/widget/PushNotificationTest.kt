/*
 * Robolectric tests of push handling and of notification topic subscription. Push messages are
 * passed straight to PushListenerService.onMessageReceived, and the notifications it posts are
 * read back through the shadow NotificationManager. The topic tests call use cases resolved from
 * Koin and compare Firebase.messaging.subscribedTopics after each step. That topic set is
 * process-wide state shared by every test. A schedule unit must be stored before notifications are
 * switched on, because enabling subscribes to the stored unit's topic.
 */
package ru.cydelix.intime.widget

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cydelix.domain.auth.ClearDataUseCase
import ru.cydelix.domain.common.failure.SubscribeNotificationTopicFailure
import ru.cydelix.domain.common.failure.UnsubscribeNotificationTopicFailure
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.UpdateUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.messaging.PushListenerService
import ru.cydelix.intime.presentation.schedule.ScheduleActivity

/**
 * Push messages as Firebase hands them to the app's service, and the notification topics the app
 * subscribes to through the Messaging stand-in, which refuses names the service would refuse.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : AppTest() {

    /**
     * Computed on each access rather than stored, so every read goes to the application
     * Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(notificationManager)
    /**
     * Read anew at every use, so each assertion compares against the topics as they are at that
     * moment.
     */
    private val topics get() = Firebase.messaging.subscribedTopics

    /**
     * The type argument alone picks the binding from the global Koin container.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The stand-in's topics outlive an App; each test starts with none. */
    @Before
    fun unsubscribeAll() {
        topics.forEach { Firebase.messaging.unsubscribeFromTopic(it) }
    }

    @Test
    fun aPushWithTitleAndBodyShowsAScheduleNotificationThatOpensTheSchedule() {
        // Only this test grants the permission; the test below expects nothing to be shown, so it
        // does not need it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setupService creates the service and runs onCreate before the test hands it a message.
        val service = Robolectric.setupService(PushListenerService::class.java)

        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Room changed", "Algebra moves to 214")))

        // single() fails on zero notifications and on more than one, so exactly one must be
        // posted.
        val shown = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.schedule_channel_id), shown.channelId)
        // The channel must already exist under the expected name when the notification is posted.
        assertEquals(app.getString(R.string.schedule_channel_name), notificationManager.getNotificationChannel(shown.channelId).name)
        assertEquals("Room changed", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Algebra moves to 214", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The shadow of the content PendingIntent shows whether a tap opens an activity and which
        // intent it wraps.
        val tap = shadowOf(shown.contentIntent)
        assertTrue(tap.isActivity)
        assertEquals(ScheduleActivity::class.java.name, tap.savedIntent.component?.className)
    }

    @Test
    fun aPushWithoutTitleOrBodyShowsNothing() {
        val service = Robolectric.setupService(PushListenerService::class.java)

        // A blank title counts as missing, as does a null body on the next line; the third message
        // has no notification part, and its data title is not used instead.
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification(" ", "Algebra moves to 214")))
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Room changed", null)))
        service.onMessageReceived(RemoteMessage(notification = null, data = mapOf("title" to "Room changed")))

        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun theOwnUnitsTopicFollowsTheSwitchTheUnitAndClearingTheData() = runBlocking {
        // With these ids, GROUP maps to index 0 and PROFESSOR to index 1 in the topic
        // "intime.schedule.<index>.<id>".
        val group = unit("g931901", ScheduleType.GROUP)
        koin<ScheduleUnitDataSource>().addScheduleUnit(group)

        // The use case returns a Flow with one Result; getOrThrow makes any failure fail the test.
        koin<ChangeIsNotificationsEnabledUseCase>()(true).single().getOrThrow()
        assertEquals(setOf("intime.schedule.0.g931901"), topics)
        assertTrue(koin<LocalStorage>().getIsNotificationEnabled())

        koin<ChangeIsNotificationsEnabledUseCase>()(false).single().getOrThrow()
        assertEquals(emptySet<String>(), topics)

        koin<ChangeIsNotificationsEnabledUseCase>()(true).single().getOrThrow()
        // Changing the unit while notifications are on replaces the old group topic with the new
        // unit's topic.
        koin<UpdateUserScheduleUnitUseCase>()(unit("p-ivanov", ScheduleType.PROFESSOR))
        assertEquals(setOf("intime.schedule.1.p-ivanov"), topics)

        koin<ClearDataUseCase>()()
        assertEquals(emptySet<String>(), topics)
    }

    @Test
    fun aRefusedTopicComesBackToTheCallerAsAFailure() = runBlocking {
        // The Cyrillic letters and the space fall outside the allowed topic-name characters, so
        // the subscription is refused.
        val refused = unit("группа 1", ScheduleType.GROUP)
        koin<ScheduleUnitDataSource>().addScheduleUnit(refused)

        val failure = koin<ChangeIsNotificationsEnabledUseCase>()(true).single().exceptionOrNull()
        assertTrue(failure.toString(), failure is SubscribeNotificationTopicFailure && failure.cause is IllegalArgumentException)
        // The enabled flag is not saved when the subscription fails.
        assertFalse(koin<LocalStorage>().getIsNotificationEnabled())

        val manager = koin<NotificationTopicManager>()
        // The manager throws rather than returning a Result, so runCatching is used to capture the
        // failure.
        val unsubscribe = runCatching { manager.unsubscribeFromTopic("intime.schedule.0.группа 1") }.exceptionOrNull()
        assertTrue(unsubscribe.toString(), unsubscribe is UnsubscribeNotificationTopicFailure)
        assertEquals(emptySet<String>(), topics)
    }

    /**
     * Only the id and type vary between calls; they alone make up the expected topic names.
     */
    private fun unit(id: String, type: ScheduleType) = ScheduleUnit(id, type, "931901", null, null, true, true)
}

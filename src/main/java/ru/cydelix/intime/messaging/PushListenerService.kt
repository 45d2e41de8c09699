/*
 * Receives Firebase Cloud Messaging pushes and turns each one whose notification payload has a
 * non-blank title and body into a local notification. The payload is mapped to a PushMessage, then
 * to an AppNotification on the schedule channel that opens ScheduleActivity. The result is posted
 * through the wrapper, which is taken from Koin on first use.
 */
package ru.cydelix.intime.messaging

import android.app.PendingIntent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.getKoinScope
import ru.cydelix.domain.notification.model.PushMessage
import ru.cydelix.intime.R
import ru.cydelix.intime.messaging.model.AppNotification
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import timber.log.Timber

class PushListenerService : FirebaseMessagingService() {

  /**
   * Resolved from the Koin scope the first time a notification is shown. SYNCHRONIZED makes
   * concurrent first accesses share one instance.
   */
  private val notificationManagerWrapper: NotificationManagerWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

  override fun onMessageReceived(message: RemoteMessage) {
    Timber.d("Received push message: ${message.notification}")
    val data: PushMessage? = message.notification?.let { getDataFromNotification(it) }
    Timber.d("Deserialized push message: $data")
    if (data != null) {
      createAndShowNotification(data)
    }
  }

  private fun getDataFromNotification(notification: RemoteMessage.Notification): PushMessage? {
    // A blank or missing title or body counts as empty, so that push is dropped without showing
    // anything.
    return if (notification.isEmpty()) {
      null
    } else {
      // The empty-string fallbacks never apply, because isEmpty has already rejected a null title
      // or body.
      PushMessage(title = notification.title ?: "", body = notification.body ?: "")
    }
  }

  private fun createAndShowNotification(data: PushMessage) {
    val channelInfo = getChannelInfo()
    val appNotification = AppNotification(
      id = data.hashCode(),
      title = data.title,
      message = data.body,
      intent = getPendingIntent(),
      channelId = channelInfo.first,
      channelName = channelInfo.second
    )
    notificationManagerWrapper.notify(appNotification, this)
  }

  private fun getChannelInfo(): Pair<String, String> = Pair(getString(R.string.schedule_channel_id), getString(R.string.schedule_channel_name))

  private fun getPendingIntent(): PendingIntent = ScheduleActivity.createPendingIntent(this)

  private fun RemoteMessage.Notification.isEmpty(): Boolean = body.isNullOrBlank() || title.isNullOrBlank()
}

/*
 * Shows notifications through the system NotificationManager. notify first registers the
 * notification's channel on Android O and later, then takes the builder from getBuilder, lets the
 * caller's callback change it, builds it and posts it under the notification's id. A later post
 * with the same id replaces it, and cancelNotification with that id removes it.
 */
package ru.cydelix.intime.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import ru.cydelix.intime.R
import ru.cydelix.intime.messaging.model.AppNotification

class NotificationManagerWrapperImpl(private val notificationManager: NotificationManager) : NotificationManagerWrapper {

  override fun notify(
    appNotification: AppNotification,
    context: Context,
    mutateNotification: ((NotificationCompat.Builder) -> Unit)?
  ) {
    // Channels exist only from Android O on. Registering an id that already exists creates no
    // second channel, so calling this on every notify is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) initChannel(appNotification.channelId, appNotification.channelName)
    notificationManager.notify(
      appNotification.id,
      getBuilder(appNotification, context)
        .apply { mutateNotification?.invoke(this) }
        .build()
    )
  }

  override fun getBuilder(appNotification: AppNotification, context: Context): NotificationCompat.Builder {
    // The message is used both as content text and as big-text style, so the collapsed view shows
    // one line and the expanded view shows the full text. Auto-cancel dismisses the notification
    // when it is tapped and the content intent opens.
    return NotificationCompat.Builder(context, appNotification.channelId)
      .setSmallIcon(R.drawable.ic_tsu_logo)
      .setColor(context.getColor(R.color.accent))
      .setContentTitle(appNotification.title)
      .setContentText(appNotification.message)
      .setStyle(NotificationCompat.BigTextStyle().bigText(appNotification.message))
      .setAutoCancel(true)
      .setContentIntent(appNotification.intent)
      .setDefaults(NotificationCompat.DEFAULT_SOUND)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
  }

  override fun cancelNotification(notificationId: Int) {
    notificationManager.cancel(notificationId)
  }

  override fun cancelAll() {
    notificationManager.cancelAll()
  }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun initChannel(channelId: String, channelName: String) {
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    NotificationChannel(channelId, channelName, importance).also {
      notificationManager.createNotificationChannel(it)
    }
  }
}

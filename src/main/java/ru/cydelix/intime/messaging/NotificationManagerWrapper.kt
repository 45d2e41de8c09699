/*
 * Hides the Android notification manager behind an interface that builds, shows and cancels app
 * notifications. notify takes an optional callback that adjusts the builder before the
 * notification is built.
 */
package ru.cydelix.intime.messaging

import android.content.Context
import androidx.core.app.NotificationCompat
import ru.cydelix.intime.messaging.model.AppNotification

interface NotificationManagerWrapper {

  fun notify(
    appNotification: AppNotification,
    context: Context,
    mutateNotification: ((NotificationCompat.Builder) -> Unit)? = null
  )

  fun getBuilder(appNotification: AppNotification, context: Context): NotificationCompat.Builder

  fun cancelNotification(notificationId: Int)

  fun cancelAll()
}

/*
 * Immutable payload describing one notification, with a random id unless the caller supplies one.
 */
package ru.cydelix.intime.messaging.model

import android.app.PendingIntent
import kotlin.random.Random

data class AppNotification(
    val id: Int = Random.nextInt(),
    val title: String,
    val message: String,
    val intent: PendingIntent? = null,
    val channelId: String,
    val channelName: String
)

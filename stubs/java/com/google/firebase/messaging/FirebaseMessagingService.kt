/*
 * Stand-in for Firebase Cloud Messaging's service (a Google hosted service, not rebuilt): the
 * push server's part is played by whoever calls onMessageReceived, as Firebase would.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}

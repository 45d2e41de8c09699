/*
 * Stand-in for Firebase Cloud Messaging's message (a Google hosted service, not rebuilt): a
 * message whose notification part has a title and a body, as a push server sends it.
 */
package com.google.firebase.messaging

class RemoteMessage(
    val notification: Notification?,
    val data: Map<String, String> = emptyMap(),
) {
    class Notification(
        val title: String?,
        val body: String?,
    )
}

/*
 * Stand-in for Firebase Cloud Messaging (a Google hosted service, not rebuilt): it keeps the
 * topics this device is subscribed to, and refuses topic names that the service would refuse.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging internal constructor() {

    private val topics = mutableSetOf<String>()

    val subscribedTopics: Set<String>
        get() = synchronized(topics) { topics.toSet() }

    fun subscribeToTopic(topic: String): Task<Void?> = change(topic) { topics.add(it) }

    fun unsubscribeFromTopic(topic: String): Task<Void?> = change(topic) { topics.remove(it) }

    private fun change(topic: String, action: (String) -> Unit): Task<Void?> {
        if (!TOPIC_NAME.matches(topic)) {
            return Tasks.forException(IllegalArgumentException("Invalid topic name: $topic"))
        }
        synchronized(topics) { action(topic) }
        return Tasks.forResult(null)
    }

    companion object {
        private val TOPIC_NAME = Regex("[a-zA-Z0-9-_.~%]{1,900}")

        internal val instance by lazy { FirebaseMessaging() }
    }
}

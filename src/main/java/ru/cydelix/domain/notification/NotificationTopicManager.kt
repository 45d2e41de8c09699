/*
 * Suspending contract for joining and leaving a named notification topic.
 */
package ru.cydelix.domain.notification

interface NotificationTopicManager {
    suspend fun subscribeToTopic(topicName: String)
    suspend fun unsubscribeFromTopic(topicName: String)
}

package ru.cydelix.intime.messaging

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import ru.cydelix.domain.common.failure.SubscribeNotificationTopicFailure
import ru.cydelix.domain.common.failure.UnsubscribeNotificationTopicFailure
import ru.cydelix.domain.notification.NotificationTopicManager

class NotificationTopicManagerImpl : NotificationTopicManager {

  override suspend fun subscribeToTopic(topicName: String) {
    Firebase.messaging.subscribeToTopic(topicName)
      .addOnCompleteListener { task ->
        if (!task.isSuccessful) {
          // Any unsuccessful result becomes this failure, with the task's exception as its cause.
          throw SubscribeNotificationTopicFailure(cause = task.exception)
        }
      }
  }

  override suspend fun unsubscribeFromTopic(topicName: String) {
    Firebase.messaging.unsubscribeFromTopic(topicName)
      .addOnCompleteListener { task ->
        if (!task.isSuccessful) {
          // Mirrors subscribeToTopic: an unsuccessful result becomes this failure.
          throw UnsubscribeNotificationTopicFailure(cause = task.exception)
        }
      }
  }
}

package ru.cydelix.intime.messaging

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.cydelix.domain.common.failure.SubscribeNotificationTopicFailure
import ru.cydelix.domain.common.failure.UnsubscribeNotificationTopicFailure
import ru.cydelix.domain.notification.NotificationTopicManager

class NotificationTopicManagerImpl : NotificationTopicManager {

  override suspend fun subscribeToTopic(topicName: String) {
    val task = Firebase.messaging.subscribeToTopic(topicName).awaitCompletion()
    if (!task.isSuccessful) {
      // Any unsuccessful result becomes this failure, with the task's exception as its cause.
      throw SubscribeNotificationTopicFailure(cause = task.exception)
    }
  }

  override suspend fun unsubscribeFromTopic(topicName: String) {
    val task = Firebase.messaging.unsubscribeFromTopic(topicName).awaitCompletion()
    if (!task.isSuccessful) {
      // Mirrors subscribeToTopic: an unsuccessful result becomes this failure.
      throw UnsubscribeNotificationTopicFailure(cause = task.exception)
    }
  }

  /**
   * Suspends until the task completes and gives it back, so its result reaches the caller; the
   * listener runs on the completing thread, not the main one.
   */
  private suspend fun <T> Task<T>.awaitCompletion(): Task<T> = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener(Runnable::run) { continuation.resume(it) }
  }
}

/*
 * Builds a schedule unit's notification topic name by filling the type and id placeholders in a
 * fixed pattern. Only GROUP and PROFESSOR units map to a type code, and any other type throws
 * IllegalArgumentException.
 */
package ru.cydelix.domain.notification

import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal object NotificationTopicUtils {

    private const val KEY_NOTIFICATION_TOPIC_TYPE = "[schedule_type]"
    private const val KEY_NOTIFICATION_TOPIC_ID = "[schedule_id]"
    private const val NOTIFICATION_TOPIC_PATTERN = "intime.schedule.${KEY_NOTIFICATION_TOPIC_TYPE}.${KEY_NOTIFICATION_TOPIC_ID}"
    private const val NOTIFICATION_TOPIC_TYPE_STUDENT = 0
    private const val NOTIFICATION_TOPIC_TYPE_PROFESSOR = 1

    fun getNotificationTopicName(
        scheduleUnit: ScheduleUnit
    ): String = scheduleUnit.toNotificationTopicName()

    /**
     * Example: a GROUP unit with id 42 gives intime.schedule.0.42, with the id inserted verbatim.
     */
    private fun ScheduleUnit.toNotificationTopicName() = NOTIFICATION_TOPIC_PATTERN
        .replace(KEY_NOTIFICATION_TOPIC_TYPE, type.toNotificationTopicType().toString())
        .replace(KEY_NOTIFICATION_TOPIC_ID, id)

    private fun ScheduleType.toNotificationTopicType(): Int = when (this) {
        ScheduleType.GROUP -> NOTIFICATION_TOPIC_TYPE_STUDENT
        ScheduleType.PROFESSOR -> NOTIFICATION_TOPIC_TYPE_PROFESSOR
        else -> throw IllegalArgumentException("Invalid schedule type for user")
    }

}

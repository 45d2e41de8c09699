/*
 * Maps STUDENT to the GROUP schedule type and PROFESSOR to PROFESSOR; because this when has no
 * else branch, any new UserRole value must be added here.
 */
package ru.cydelix.domain.common.extensions

import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.userdata.model.UserRole

fun UserRole.toScheduleType() = when (this) {
    UserRole.STUDENT -> ScheduleType.GROUP
    UserRole.PROFESSOR -> ScheduleType.PROFESSOR
}

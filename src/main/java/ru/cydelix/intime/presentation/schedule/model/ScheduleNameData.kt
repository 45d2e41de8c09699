/*
 * Bundles a schedule's name with a user role and a combined-schedule count.
 */
package ru.cydelix.intime.presentation.schedule.model

import ru.cydelix.domain.userdata.model.UserRole

data class ScheduleNameData(
    val name: String,
    val userRole: UserRole,
    val combinedScheduleCount: Int,
)

/*
 * Pairs a user's role with their details, and both fields are non-null.
 */
package ru.cydelix.domain.userdata.model

@Deprecated(message = "Use ScheduleUnit")
data class UserInfo(
    val userRole: UserRole,
    val userDetails: UserDetails,
)

/*
 * Serializable room record whose id and address may be null, while the name is always required.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

data class ScheduleAuditory(
    val id: String?,
    val name: String,
    val address: String?,
) : Serializable

/*
 * Serializable enum of API failure codes; SerialName sets the wire names, so UNKNOWN matches its
 * own name.
 */
package ru.cydelix.data.network.common.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiFailureCodeDto {
    UNKNOWN,

    @SerialName("InternalServerError")
    INTERNAL_SERVER_ERROR,

    @SerialName("WrongScheduleCredentials")
    WRONG_SCHEDULE_CREDENTIALS,
}

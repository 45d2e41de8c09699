/*
 * Decoded API error body: a required failure code and an optional message, null when absent.
 */
package ru.cydelix.data.network.common.errors

import kotlinx.serialization.Serializable

@Serializable
data class ApiFailureDto(
    val code: ApiFailureCodeDto,
    val message: String? = null,
)

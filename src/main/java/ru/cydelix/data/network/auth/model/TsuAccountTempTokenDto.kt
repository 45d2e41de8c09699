/*
 * Holds the single token string that kotlinx.serialization decodes from a JSON object.
 */
package ru.cydelix.data.network.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class TsuAccountTempTokenDto(val token: String)

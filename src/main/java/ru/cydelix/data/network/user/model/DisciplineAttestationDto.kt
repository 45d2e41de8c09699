package ru.cydelix.data.network.user.model

import kotlinx.serialization.Serializable

/**
 * Category fields stay raw strings here; only attestationDate may be null.
 */
@Serializable
data class DisciplineAttestationDto(
    val id: String,
    val name: String,
    val controlOrLoadType: String,
    val type: String,
    val attestationDate: String?,
    val mark: String,
    val examinerNames: List<String>
)

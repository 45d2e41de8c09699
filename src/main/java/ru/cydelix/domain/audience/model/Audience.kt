/*
 * Holds one audience, tied to its building by idBuilding; shortName may be null.
 */
package ru.cydelix.domain.audience.model

data class Audience(
    val id: String,
    val idBuilding: String,
    val name: String,
    val shortName: String?
)

/*
 * Serializable building record; address and coordinates may be absent (null).
 */
package ru.cydelix.domain.building.model

import java.io.Serializable

data class Building(
    val id: String,
    val name: String,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
) : Serializable

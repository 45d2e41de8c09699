/*
 * Holds the map screen's loading flag and optional load error.
 */
package ru.cydelix.intime.presentation.options.map.model

data class CampusMapState(
    val isLoading: Boolean = false,
    val error: Throwable? = null
)

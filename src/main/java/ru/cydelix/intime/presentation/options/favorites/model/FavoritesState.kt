/*
 * Immutable screen state; by default favorites are present and search is off.
 */
package ru.cydelix.intime.presentation.options.favorites.model

data class FavoritesState(
    val hasFavorites: Boolean = true, val isSearchEnabled: Boolean = false
)

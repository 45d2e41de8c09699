/*
 * Describes one favorite item with an id, name, type and selection flag.
 */
package ru.cydelix.domain.favorites.model

data class FavoritesDetails(
    val id: String,
    val name: CharSequence,
    val favoritesType: FavoritesType,
    val isSelected: Boolean,
)

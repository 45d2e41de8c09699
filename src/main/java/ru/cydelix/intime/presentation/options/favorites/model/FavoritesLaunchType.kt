/*
 * Enum with two launch modes: FAVORITES and COMBINE_SCHEDULE.
 */
package ru.cydelix.intime.presentation.options.favorites.model

enum class FavoritesLaunchType { FAVORITES, COMBINE_SCHEDULE }

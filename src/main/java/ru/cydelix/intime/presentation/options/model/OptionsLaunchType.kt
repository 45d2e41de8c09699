/*
 * Three launch types: menu, favorites and combined schedule.
 */
package ru.cydelix.intime.presentation.options.model

enum class OptionsLaunchType {
    MENU, FAVORITES, COMBINE_SCHEDULE,
}

/*
 * Two modes for selected info: for the schedule or for saving.
 */
package ru.cydelix.intime.presentation.options.model

enum class SelectedInfoMode {
    FOR_SCHEDULE, FOR_SAVING
}

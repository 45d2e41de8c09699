/*
 * Schedule screen state whose defaults mean not loading, no error, non-empty and no back arrow.
 */
package ru.cydelix.intime.presentation.schedule.model

data class ScheduleState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,

    val isScheduleEmpty: Boolean = false,
    val isBackArrowVisible: Boolean = false,
)

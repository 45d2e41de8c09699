/*
 * Holds the export screen's loading, custom-period and export-enabled flags for the UI.
 */
package ru.cydelix.intime.presentation.options.export.model

public data class ExportToCalendarState(
    val isLoading: Boolean = false,
    val isCustomPeriodSelected: Boolean = false,
    val isExportEnabled: Boolean = true,
)

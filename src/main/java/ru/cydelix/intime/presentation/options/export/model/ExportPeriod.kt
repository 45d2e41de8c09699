/*
 * Lists the time ranges a calendar export can cover, including a custom one.
 */
package ru.cydelix.intime.presentation.options.export.model

public enum class ExportPeriod {
    CURRENT_WEEK, CURRENT_MONTH, CUSTOM
}

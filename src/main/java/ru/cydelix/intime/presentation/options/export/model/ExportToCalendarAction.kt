/*
 * Lists the two outcomes of a calendar export: success, or failure carrying its cause.
 */
package ru.cydelix.intime.presentation.options.export.model

public sealed class ExportToCalendarAction {
    public object ExportSucceeded : ExportToCalendarAction()
    public data class ExportFailure(public val throwable: Throwable) : ExportToCalendarAction()
}

/*
 * A closed set of settings actions; its only case, Error, holds a throwable that may be null.
 */
package ru.cydelix.intime.presentation.options.settings.model

sealed class SettingsAction {
    data class Error(val throwable: Throwable?) : SettingsAction()
}

/*
 * Holds settings screen state; the notification switch is enabled unless another value is given.
 */
package ru.cydelix.intime.presentation.options.settings.model

data class SettingsState(val isNotificationSwitchEnabled: Boolean = true)

/*
 * Immutable login screen state; loading defaults to false and changes through copy().
 */
package ru.cydelix.intime.presentation.login.model

data class LoginState(
    val isLoading: Boolean = false
)

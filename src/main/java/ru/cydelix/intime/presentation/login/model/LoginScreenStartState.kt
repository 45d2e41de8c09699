/*
 * Modes a login screen can start in, serializable for passing between components.
 */
package ru.cydelix.intime.presentation.login.model

import java.io.Serializable

enum class LoginScreenStartState : Serializable {
    AUTHORIZATION,
    ACCEPT,
    FULL,
    SERVICE_AUTHORIZATION
}

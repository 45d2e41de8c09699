/*
 * Immutable login-accept state wrapping a single LoginInfo value.
 */
package ru.cydelix.intime.presentation.login.accept.model

import ru.cydelix.intime.presentation.login.model.LoginInfo

data class LoginAcceptState(
    val loginInfo: LoginInfo
)

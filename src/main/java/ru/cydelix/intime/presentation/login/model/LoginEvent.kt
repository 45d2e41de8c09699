/*
 * Closed set of one-off login events, so an exhaustive when must handle each. Data classes carry a
 * payload; objects carry none.
 */
package ru.cydelix.intime.presentation.login.model

sealed class LoginEvent {
    object ShowLoginWebForm : LoginEvent()
    object ShowLoginError : LoginEvent()
    object ShowChooseRole : LoginEvent()
    object LoginSuccess : LoginEvent()
    data class AcceptUserInfo(val loginInfo: LoginInfo) : LoginEvent()
    /**
     * The flag is passed on with the navigation event.
     */
    data class ShowMenuScreen(val isWithError: Boolean) : LoginEvent()
    data class ShowWelcomeScreen(val isWithError: Boolean) : LoginEvent()
    data class ShowServiceDetailsScreen(val isWithError: Boolean) : LoginEvent()
}

/*
 * Three singleton navigation events; a when over them can be exhaustive.
 */
package ru.cydelix.intime.presentation.splash.model

sealed class SplashEvent {
    object ShowWelcomeScreen : SplashEvent()
    object ShowScheduleScreen : SplashEvent()
    object ShowAcceptUserInfoScreen : SplashEvent()
}

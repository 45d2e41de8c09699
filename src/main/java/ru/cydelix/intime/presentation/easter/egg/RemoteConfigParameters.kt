/*
 * Names the remote configuration keys for the easter-egg and onboarding enable flags.
 */
package ru.cydelix.intime.presentation.easter.egg

object RemoteConfigParameters {
    const val IS_EASTER_EGG_ENABLED_KEY = "IS_EASTER_EGG_ENABLED"
    const val IS_ONBOARDING_ENABLED_KEY = "IS_ONBOARDING_ENABLED"
}

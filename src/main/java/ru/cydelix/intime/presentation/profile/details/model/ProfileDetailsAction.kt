/*
 * One-off action for the profile details screen, emitted once logout has completed.
 */
package ru.cydelix.intime.presentation.profile.details.model

sealed class ProfileDetailsAction {
    object LogoutCompleted : ProfileDetailsAction()
}

/*
 * Role shown by the details screen, held in ProfileDetailsState.userRole, which is null until it
 * is set.
 */
package ru.cydelix.intime.presentation.profile.details.model

enum class UserDetailsRole {
    STUDENT, STAFF, NO_ROLE
}

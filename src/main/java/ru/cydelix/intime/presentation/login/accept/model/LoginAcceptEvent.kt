/*
 * Login-accept event that asks for the group-change screen for a faculty.
 */
package ru.cydelix.intime.presentation.login.accept.model

import ru.cydelix.domain.faculty.model.Faculty

sealed class LoginAcceptEvent {

    data class ShowChangeGroupScreen(
        val faculty: Faculty
    ) : LoginAcceptEvent()
}

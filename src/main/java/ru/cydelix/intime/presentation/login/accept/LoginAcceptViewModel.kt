/*
 * Keeps the LoginInfo as the screen state. When a group change is requested, it emits an event
 * carrying the student's faculty, or nothing for a professor login.
 */
package ru.cydelix.intime.presentation.login.accept

import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.login.accept.model.LoginAcceptEvent
import ru.cydelix.intime.presentation.login.accept.model.LoginAcceptState
import ru.cydelix.intime.presentation.login.model.LoginInfo

class LoginAcceptViewModel(
    loginInfo: LoginInfo
) : StateViewModel<LoginAcceptState, LoginAcceptEvent>(
    defaultState = LoginAcceptState(loginInfo)
) {

    fun onChangeGroupClicked() {
        val studentFaculty = getStudentFaculty() ?: return
        _event.postEvent(LoginAcceptEvent.ShowChangeGroupScreen(studentFaculty))
    }

    /**
     * Returns null when there is no state or the login is a professor's, so onChangeGroupClicked
     * posts no event.
     */
    private fun getStudentFaculty(): Faculty? =
        (_state.value?.loginInfo as? LoginInfo.LoginAsStudentInfo)?.faculty
}

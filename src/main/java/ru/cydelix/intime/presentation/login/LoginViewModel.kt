/*
 * Drives a login screen whose behaviour depends on the start state it is given: it opens a web
 * login form, turns the temporary token it receives back into user data, and asks the screen to
 * confirm a student or professor schedule before saving it. All output goes through one-shot
 * events on `_event`, while `_state` only carries the loading flag. The current user info is
 * written to temporary storage on every change, so the ACCEPT start state can reload it later.
 * Saving adds a schedule unit, clears that temporary copy and then reports success.
 */
package ru.cydelix.intime.presentation.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.auth.LoginViaTsuAccountUseCase
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.session.ClearSessionsUseCase
import ru.cydelix.domain.userdata.model.UserRole
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.login.model.LoginEvent
import ru.cydelix.intime.presentation.login.model.LoginInfo
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.login.model.LoginState

/**
 * A null or unlisted screenStartState makes setup post nothing, turns the profile-success step
 * into a no-op, and sends onResume to the welcome screen.
 */
class LoginViewModel(
    private val loginViaTsuAccountUseCase: LoginViaTsuAccountUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val clearSessionsUseCase: ClearSessionsUseCase,
    private val addScheduleUnitUseCase: AddScheduleUnitUseCase,
    private val tempUserInfoInteractor: TempUserInfoInteractor,
    private val screenStartState: LoginScreenStartState?
) : StateViewModel<LoginState, LoginEvent>(LoginState()) {
    /**
     * Set when the browser login is opened and cleared on each token callback; onResume only
     * navigates while it is still set.
     */
    private var isChromeTabsWereOpened: Boolean = false
    private var pickedRole: UserRole? = null

    /**
     * Each assignment also starts a coroutine that writes the new value to temporary storage.
     */
    private var curUserInfo: AuthUserInfo? = null
        set(value) {
            field = value
            saveUserInfoTemporary()
        }

    init {
        viewModelScope.launch { setupLoginScreen() }
    }

    /**
     * Runs the fallback navigation only if onChromeTabsOpened was called and no onTokenReceived
     * has come since.
     */
    fun onResume() {
        if (isChromeTabsWereOpened) {
            when (screenStartState) {
                LoginScreenStartState.AUTHORIZATION -> postShowMenuScreen()
                LoginScreenStartState.SERVICE_AUTHORIZATION -> postShowServiceDetailsScreenWithError()
                else -> postShowWelcomeScreen()
            }
        }
    }

    fun onChromeTabsOpened() {
        isChromeTabsWereOpened = true
    }

    /**
     * Does nothing when there is no current info or the chosen role lacks its data; STUDENT needs
     * both faculty and group. The role is stored so saveUserInfo follows it later.
     */
    fun onUserRoleSelected(role: UserRole) {
        val curUserInfo = curUserInfo ?: return
        // Destructuring is positional, so it relies on AuthUserInfo components being in the order
        // group, faculty, professor.
        val (group, faculty, professor) = curUserInfo
        val loginInfo = when (role) {
            UserRole.STUDENT -> {
                if (faculty != null && group != null) {
                    LoginInfo.LoginAsStudentInfo(
                        faculty = faculty,
                        group = group
                    )
                } else {
                    null
                }
            }
            UserRole.PROFESSOR -> {
                professor?.let(LoginInfo::LoginAsProfessorInfo)
            }
        } ?: return

        pickedRole = role
        postAcceptScheduleData(loginInfo)
    }

    fun onStudentInfoChanged(faculty: Faculty, group: Group) {
        handleAuthUserInfo(AuthUserInfo(group = group, faculty = faculty))
    }

    fun onProfessorInfoChanged(professor: Professor) {
        handleAuthUserInfo(AuthUserInfo(professor = professor))
    }

    /**
     * With no current info nothing happens. For example, a professor with pickedRole still null
     * saves the professor schedule.
     */
    fun saveUserInfo() {
        val curUserInfo = curUserInfo ?: return
        val (group, faculty, professor) = curUserInfo
        when {
            // Professor data takes precedence over group and faculty when both are present,
            // unless the student role was picked in the role chooser.
            professor != null && pickedRole != UserRole.STUDENT -> {
                saveProfessor(professor)
            }
            faculty != null && group != null -> {
                saveGroupAndFaculty(group, faculty)
            }
            else -> {
                postLoginError()
            }
        }
    }

    /**
     * Clearing the flag first stops a later onResume from overriding the outcome of this callback.
     * A null token is treated as a non-backend error.
     */
    fun onTokenReceived(tempToken: String?) {
        isChromeTabsWereOpened = false

        if (tempToken == null) {
            handleError(isBackendError = false)
            return
        }

        viewModelScope.launch {
            // getUserProfile runs inside collect, so the outer onCompletion fires only after the
            // profile step has finished.
            loginViaTsuAccountUseCase(tempToken)
                .onStart { _state.value = _state.value?.copy(isLoading = true) }
                .onCompletion { _state.value = _state.value?.copy(isLoading = false) }
                .collect { result ->
                    result.onSuccess { getUserProfile(it) }
                    result.exceptionOrNull()?.apply { handleError(isBackendError = true) }
                }
        }
    }

    /**
     * The authUserInfo from login is applied only for the FULL start state; the other states just
     * navigate once the profile update succeeds.
     */
    private suspend fun getUserProfile(authUserInfo: AuthUserInfo) {
        updateUserProfileUseCase()
            .onCompletion { _state.value = _state.value?.copy(isLoading = false) }
            .collect { result ->
                result.onSuccess {
                    when (screenStartState) {
                        LoginScreenStartState.AUTHORIZATION -> postShowMenuScreen()
                        LoginScreenStartState.SERVICE_AUTHORIZATION -> postShowServiceDetailsScreen()
                        LoginScreenStartState.FULL -> handleAuthUserInfo(authUserInfo)
                        else -> Unit
                    }
                }
                result.exceptionOrNull()?.apply {
                    // The sessions are cleared after a profile failure, so a half-finished login
                    // is not kept.
                    clearSessionsUseCase()
                    handleError(isBackendError = true)
                }
            }
    }

    private suspend fun setupLoginScreen() {
        when (screenStartState) {
            LoginScreenStartState.FULL,
            LoginScreenStartState.AUTHORIZATION,
            LoginScreenStartState.SERVICE_AUTHORIZATION -> postShowLoginForm()
            // Restores the info saved before, then reruns the same role decision. If nothing is
            // stored, a login error is posted instead.
            LoginScreenStartState.ACCEPT -> tempUserInfoInteractor.getTempUserInfo()?.apply {
                handleAuthUserInfo(this)
            } ?: postLoginError()
            else -> Unit
        }
    }

    /**
     * Picks the next step from the fields that are present. All null posts an error and all three
     * post the role chooser. Otherwise the professor wins: professor and faculty with group null
     * gives AcceptUserInfo for the professor.
     */
    private fun handleAuthUserInfo(authUserInfo: AuthUserInfo) {
        curUserInfo = authUserInfo

        // Read back through the property, after the setter has already started the temporary save.
        val curUserInfo = curUserInfo ?: return
        val (group, faculty, professor) = curUserInfo
        when {
            professor == null && faculty == null && group == null -> {
                postLoginError()
            }
            professor != null && faculty != null && group != null -> {
                postChooseRole()
            }
            professor != null -> {
                postAcceptScheduleData(LoginInfo.LoginAsProfessorInfo(professor))
            }
            faculty != null && group != null -> {
                postAcceptScheduleData(LoginInfo.LoginAsStudentInfo(faculty, group))
            }
        }
    }

    private fun saveUserInfoTemporary() {
        // The value is read when the coroutine runs, not when it was scheduled.
        viewModelScope.launch {
            curUserInfo?.let { tempUserInfoInteractor.saveTempUserInfo(it) }
        }
    }

    private fun saveGroupAndFaculty(group: Group, faculty: Faculty) {
        saveWithScheduleUnit(
            ScheduleUnit(
                id = group.id,
                type = ScheduleType.GROUP,
                primaryUnitName = group.name,
                secondaryUnitName = faculty.name,
                secondaryUnitId = faculty.id,
                true,
                true
            )
        )
    }

    private fun saveProfessor(professor: Professor) {
        saveWithScheduleUnit(
            ScheduleUnit(
                id = professor.id,
                type = ScheduleType.PROFESSOR,
                primaryUnitName = professor.fullName,
                secondaryUnitName = null,
                secondaryUnitId = null,
                true,
                true
            )
        )
    }

    /**
     * Runs in this order inside one coroutine: the unit is added, then the temporary info is
     * cleared, then success is posted.
     */
    private fun saveWithScheduleUnit(scheduleUnit: ScheduleUnit) {
        viewModelScope.launch {
            addScheduleUnitUseCase(scheduleUnit)
            tempUserInfoInteractor.clearTempUserInfo()
            postLoginSuccess()
        }
    }

    /**
     * The AUTHORIZATION and SERVICE_AUTHORIZATION start states go back to their own screen with an
     * error whatever the error kind. Otherwise backend errors show the login error and others
     * return to the welcome screen.
     */
    private fun handleError(isBackendError: Boolean) {
        when {
            screenStartState == LoginScreenStartState.AUTHORIZATION -> {
                postShowMenuScreenWithError()
            }
            screenStartState == LoginScreenStartState.SERVICE_AUTHORIZATION -> {
                postShowServiceDetailsScreenWithError()
            }
            isBackendError -> {
                postLoginError()
            }
            else -> {
                postShowWelcomeScreenWithError()
            }
        }
    }

    private fun postLoginSuccess() {
        _event.postEvent(LoginEvent.LoginSuccess)
    }

    private fun postChooseRole() {
        _event.postEvent(LoginEvent.ShowChooseRole)
    }

    private fun postAcceptScheduleData(loginInfo: LoginInfo) {
        _event.postEvent(LoginEvent.AcceptUserInfo(loginInfo))
    }

    private fun postLoginError() {
        _event.postEvent(LoginEvent.ShowLoginError)
    }

    private fun postShowLoginForm() {
        _event.postEvent(LoginEvent.ShowLoginWebForm)
    }

    private fun postShowMenuScreen() {
        // The Boolean argument in these screen events is false on the plain paths and true on the
        // `WithError` variants.
        _event.postEvent(LoginEvent.ShowMenuScreen(false))
    }

    private fun postShowServiceDetailsScreen() {
        _event.postEvent(LoginEvent.ShowServiceDetailsScreen(false))
    }

    private fun postShowServiceDetailsScreenWithError() {
        _event.postEvent(LoginEvent.ShowServiceDetailsScreen(true))
    }

    private fun postShowMenuScreenWithError() {
        _event.postEvent(LoginEvent.ShowMenuScreen(true))
    }

    private fun postShowWelcomeScreen() {
        _event.postEvent(LoginEvent.ShowWelcomeScreen(false))
    }

    private fun postShowWelcomeScreenWithError() {
        _event.postEvent(LoginEvent.ShowWelcomeScreen(true))
    }
}

/*
 * Turns a setup choice, either a group with its faculty or a professor, into a ScheduleUnit
 * flagged as the user's main unit and part of the combined schedule. Both save methods build that
 * unit and hand it to saveScheduleUnitInternal, which stores it and then emits SetupSuccess. The
 * notification callbacks only toggle step progress visibility in the shared state.
 */
package ru.cydelix.intime.presentation.setup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ClearScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.session.ClearSessionsUseCase
import ru.cydelix.domain.user.session.CreateSessionUseCase
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.setup.model.SetupEvent
import ru.cydelix.intime.presentation.setup.model.SetupState

class SetupViewModel(
    private val createSessionUseCase: CreateSessionUseCase,
    private val addScheduleUnitUseCase: AddScheduleUnitUseCase,
    private val clearSessionsUseCase: ClearSessionsUseCase,
    private val clearScheduleUnitsUseCase: ClearScheduleUnitsUseCase,
    private val tempUserInfoInteractor: TempUserInfoInteractor
) : StateViewModel<SetupState, SetupEvent>(SetupState()) {

    fun saveGroupAndFaculty(group: Group, faculty: Faculty) {
        viewModelScope.launch {
            // The group id becomes the unit id, and the faculty supplies the secondary name and
            // id.
            val scheduleUnit = ScheduleUnit(
                id = group.id,
                type = ScheduleType.GROUP,
                primaryUnitName = group.name,
                secondaryUnitName = faculty.name,
                secondaryUnitId = faculty.id,
                isMainUserScheduleUnit = true,
                usedInCombinedSchedule = true
            )
            saveScheduleUnitInternal(scheduleUnit)
        }
    }

    fun saveProfessor(professor: Professor) {
        viewModelScope.launch {
            // Professor units carry no secondary unit, so both secondary fields are null.
            val scheduleUnit = ScheduleUnit(
                id = professor.id,
                type = ScheduleType.PROFESSOR,
                primaryUnitName = professor.fullName,
                secondaryUnitName = null,
                secondaryUnitId = null,
                isMainUserScheduleUnit = true,
                usedInCombinedSchedule = true
            )
            saveScheduleUnitInternal(scheduleUnit)
        }
    }

    fun onNotificationsSetupShown() {
        // If the state value is null, the safe call yields null and the state stays null.
        _state.value = _state.value?.copy(isStepProgressVisible = false)
    }

    fun onNotificationsSetupClosed() {
        _state.value = _state.value?.copy(isStepProgressVisible = true)
    }

    // Replaces any previous sessions and schedule units with the chosen one, then starts a new session
    private fun saveScheduleUnitInternal(scheduleUnit: ScheduleUnit) {
        // The calls run one after another in this coroutine, so the unit is added only after both
        // clears have returned.
        viewModelScope.launch {
            clearSessionsUseCase()
            clearScheduleUnitsUseCase()
            addScheduleUnitUseCase(scheduleUnit)
            tempUserInfoInteractor.clearTempUserInfo()
            // The session is created only once the unit is stored and the temporary user info is
            // cleared.
            createSessionUseCase()
            postSetupSuccess()
        }
    }

    private fun postSetupSuccess() {
        // SetupSuccess is sent only after every step above has returned.
        _event.postEvent(SetupEvent.SetupSuccess)
    }
}

/*
 * Handles picks of a group, professor or audience on the options screen and answers through
 * one-off OptionsAction events. A mode set by onMenuItemSelected decides whether a group or
 * professor pick opens that schedule or is saved as the user's schedule unit. Saving posts a
 * blocking-loading event, then launches a coroutine that builds a ScheduleUnit, passes it to the
 * update use case and posts a success event. Audience picks ignore the mode and always open that
 * audience's schedule.
 */
package ru.cydelix.intime.presentation.options

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.UpdateUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.options.model.OptionsAction
import ru.cydelix.intime.presentation.options.model.SelectedInfoMode

class OptionsViewModel(
    private val updateUserScheduleUnitUseCase: UpdateUserScheduleUnitUseCase,
) : StateViewModel<Unit, OptionsAction>() {

    /**
     * Starts in FOR_SCHEDULE, so any pick made before onMenuItemSelected is called opens a
     * schedule instead of saving.
     */
    private var selectedInfoState: SelectedInfoMode = SelectedInfoMode.FOR_SCHEDULE

    private fun saveGroupAndFaculty(group: Group, faculty: Faculty) {
        viewModelScope.launch {
            val scheduleUnit = ScheduleUnit(
                group.id,
                ScheduleType.GROUP,
                group.name,
                faculty.name,
                faculty.id,
                true,
                true,
            )
            // The success event is posted only after the use case returns; if it throws, no
            // success event follows.
            updateUserScheduleUnitUseCase(scheduleUnit)
            _event.postEvent(OptionsAction.UserInfoChangedSuccess)
        }
    }

    private fun saveProfessor(professor: Professor) {
        viewModelScope.launch {
            // Unlike the group case, faculty name and id are null here, since a professor unit has
            // no faculty.
            val scheduleUnit = ScheduleUnit(
                professor.id,
                ScheduleType.PROFESSOR,
                professor.fullName,
                null,
                null,
                true,
                true,
            )
            updateUserScheduleUnitUseCase(scheduleUnit)
            _event.postEvent(OptionsAction.UserInfoChangedSuccess)
        }
    }

    fun onMenuItemSelected(selectedInfoMode: SelectedInfoMode) {
        selectedInfoState = selectedInfoMode
    }

    fun onGroupSelected(group: Group, faculty: Faculty) {
        // Any mode other than these two leaves the pick without effect.
        when (selectedInfoState) {
            SelectedInfoMode.FOR_SCHEDULE ->
                _event.postEvent(OptionsAction.ShowGroupSchedule(group, faculty))

            SelectedInfoMode.FOR_SAVING -> {
                // Loading is posted before the save coroutine is launched, so it always comes
                // ahead of UserInfoChangedSuccess.
                _event.postEvent(OptionsAction.ShowBlockingLoading)
                saveGroupAndFaculty(group, faculty)
            }
            else -> {}
        }
    }

    fun onProfessorSelected(professor: Professor) {
        when (selectedInfoState) {
            SelectedInfoMode.FOR_SCHEDULE ->
                _event.postEvent(OptionsAction.ShowProfessorSchedule(professor))

            SelectedInfoMode.FOR_SAVING -> {
                _event.postEvent(OptionsAction.ShowBlockingLoading)
                saveProfessor(professor)
            }
            else -> {}
        }
    }

    fun onAudienceSelected(audience: Audience) {
        _event.postEvent(OptionsAction.ShowAuditorySchedule(audience))
    }
}

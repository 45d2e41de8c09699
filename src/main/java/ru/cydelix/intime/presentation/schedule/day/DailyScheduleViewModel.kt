/*
 * Loads one week of lessons for the selected schedules and publishes them through the state and
 * schedule holders inherited from ScheduleFragmentViewModel. Construction runs initData, and
 * loadSchedule builds LessonParams spanning the current week from dateManager. It then collects
 * the use case's single result, raising isLoading for the duration. A success clears the error and
 * stores the ScheduleDay, while a failure goes to showError.
 */
package ru.cydelix.intime.presentation.schedule.day

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.single
import ru.cydelix.domain.schedule.GetScheduleUseCase
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCase
import ru.cydelix.intime.presentation.schedule.common.ScheduleFragmentViewModel
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

class DailyScheduleViewModel(
    scheduleUiParams: ScheduleUiParams?,
    observeCombinedScheduleUnitsUseCase: ObserveCombinedScheduleUnitsUseCase,
    private val getScheduleUseCase: GetScheduleUseCase
) : ScheduleFragmentViewModel<ScheduleDay>(
    scheduleUiParams = scheduleUiParams,
    observeCombinedScheduleUnitsUseCase = observeCombinedScheduleUnitsUseCase
) {

    init {
        initData()
    }

    override fun loadSchedule() {
        // With no selected schedules nothing is requested, and any running job and the current
        // state are left untouched.
        if (schedules.isEmpty()) {
            return
        }
        // Cancelling the previous request keeps a slower, older response from overwriting a newer
        // one.
        loadScheduleJob?.cancel()
        loadScheduleJob = viewModelScope.launch {
            // single() throws if the flow emits nothing or more than one value; otherwise its one
            // value is split by onSuccess and onFailure.
            getScheduleUseCase.invoke(
                LessonParams(
                    schedules = schedules,
                    dateFrom = dateManager.getFirstDayOfWeekDate(),
                    dateTo = dateManager.getLastDayOfWeekDate()
                )
            ).onStart {
                // If state has not been set yet, copy on null yields null, so no loading flag
                // appears.
                _state.value = _state.value?.copy(isLoading = true)
            }.onCompletion {
                _state.value = _state.value?.copy(isLoading = false)
            }.single().onSuccess { scheduleDay ->
                _state.value = _state.value?.copy(error = null, isScheduleEmpty = scheduleDay.isEmpty())
                _schedule.value = scheduleDay
            }.onFailure { throwable ->
                showError(throwable)
            }
        }
    }

}

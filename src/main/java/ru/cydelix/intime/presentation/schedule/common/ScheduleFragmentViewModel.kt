/*
 * Base view model for schedule screens: it holds the screen state, the lesson list, the title data
 * and the schedules to load, while subclasses supply loadSchedule and call initData. With explicit
 * params it loads that one schedule. Without params it follows the user's combined schedule units
 * and rebuilds the schedule list on every emission. loadSchedule runs only after the list has been
 * filled.
 */
package ru.cydelix.intime.presentation.schedule.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCase
import ru.cydelix.domain.userdata.model.UserRole
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.asLiveData
import ru.cydelix.intime.presentation.schedule.model.ScheduleNameData
import ru.cydelix.intime.presentation.schedule.model.ScheduleState
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

abstract class ScheduleFragmentViewModel<T>(
    scheduleUiParams: ScheduleUiParams?,
    private val observeCombinedScheduleUnitsUseCase: ObserveCombinedScheduleUnitsUseCase,
) : StateViewModel<ScheduleState, Unit>(
    ScheduleState(isBackArrowVisible = scheduleUiParams?.isBackArrowVisible ?: false)
) {

    protected var loadScheduleJob: Job? = null

    protected val scheduleUiParams = scheduleUiParams

    protected val _schedule = MutableLiveData<List<T>>()
    val schedule: LiveData<List<T>> = _schedule.asLiveData()

    protected val _scheduleName = MutableLiveData<ScheduleNameData>()
    val scheduleName: LiveData<ScheduleNameData> = _scheduleName.asLiveData()

    val dateManager = ScheduleDateManager()

    /**
     * A failed load replaces the whole state, keeping only the back arrow; the list from the last
     * success stays in _schedule.
     */
    protected fun showError(error: Throwable) {
        _state.value = ScheduleState(error = error, isBackArrowVisible = scheduleUiParams?.isBackArrowVisible ?: false)
    }

    /**
     * Pairs of id and type that loadSchedule implementations work from; one pair for explicit
     * params, every combined unit otherwise.
     */
    protected val schedules = mutableListOf<Pair<String, ScheduleType>>()

    /**
     * Null params means the user's own schedule, which can change over time, so it is observed
     * rather than read once.
     */
    protected fun initData() {
        if (scheduleUiParams == null) {
            observeUserSchedule()
        } else {
            schedules.add(scheduleUiParams.id to scheduleUiParams.type)
            setScheduleName(scheduleUiParams.name, scheduleUiParams.type)
            loadSchedule()
        }
    }

    /**
     * On each success only the first unit marked as main sets the title; if none is marked,
     * nothing changes and nothing loads. The extra count is size minus one, so 3 units show as the
     * main one plus 2.
     */
    protected fun observeUserSchedule() {
        viewModelScope.launch {
            observeCombinedScheduleUnitsUseCase.invoke().collect { result ->
                result.onSuccess { scheduleUnits ->
                    val defaultUnit = scheduleUnits.firstOrNull { it.isMainUserScheduleUnit }
                    defaultUnit?.let {
                        setScheduleName(
                            defaultUnit.primaryUnitName,
                            defaultUnit.type,
                            scheduleUnits.size - 1
                        )
                        // Clearing first makes a later emission replace the list instead of
                        // appending to it.
                        schedules.clear()
                        schedules.addAll(scheduleUnits.map { it.id to it.type })
                        loadSchedule()
                    }
                }
                // Unlike showError, a flow failure keeps the rest of the current state and only
                // stops loading and sets the error.
                result.exceptionOrNull()?.let { error ->
                    _state.value = _state.value?.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
        }
    }

    private fun setScheduleName(
        scheduleName: String,
        scheduleType: ScheduleType,
        combinedScheduleCount: Int = 0,
    ) {
        // GROUP maps to STUDENT and every other type to PROFESSOR; a single explicit schedule
        // keeps the default count of 0.
        _scheduleName.value = ScheduleNameData(
            scheduleName,
            if (scheduleType == ScheduleType.GROUP) UserRole.STUDENT else UserRole.PROFESSOR,
            combinedScheduleCount
        )
    }

    /**
     * Called only after schedules is filled.
     */
    abstract fun loadSchedule()

}

/*
 * Backs a settings screen by exposing the user's main schedule unit, the stored notification
 * preference and whether the notification switch can be used. Construction starts three coroutines
 * in viewModelScope: one collects schedule results, one loads the preference once, and one tracks
 * connectivity. setNotification runs the change flow, disabling the switch while it runs, then
 * restoring it from the last seen connection state. Connectivity updates and the change flow both
 * write isNotificationSwitchEnabled in the shared state, so whichever writes last wins.
 */
package ru.cydelix.intime.presentation.options.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.common.managers.InternetConnectionManager
import ru.cydelix.domain.common.model.InternetConnectionState
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.domain.notification.GetIsNotificationEnabledUseCase
import ru.cydelix.domain.schedule.unit.ObserveMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.asLiveData
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.options.settings.model.SettingsAction
import ru.cydelix.intime.presentation.options.settings.model.SettingsState

class SettingsViewModel(
    private val getIsNotificationEnabledUseCase: GetIsNotificationEnabledUseCase,
    private val changeIsNotificationsEnabledUseCase: ChangeIsNotificationsEnabledUseCase,
    private val observeMainUserScheduleUnitUseCase: ObserveMainUserScheduleUnitUseCase,
    private val internetConnectionManager: InternetConnectionManager,
) : StateViewModel<SettingsState, SettingsAction>(SettingsState()) {

    private val _userScheduleUnit = MutableLiveData<ScheduleUnit>()
    private val userScheduleUnitData = _userScheduleUnit.asLiveData()

    val userScheduleUnit: LiveData<ScheduleUnit>
        get() = userScheduleUnitData

    private val _isNotificationsEnabledLiveData = MutableLiveData<Boolean>()
    private val isNotificationsEnabledData = _isNotificationsEnabledLiveData.asLiveData()

    val isNotificationsEnabledLiveData: LiveData<Boolean>
        get() = isNotificationsEnabledData

    /**
     * Kept so that the end of a change can restore the switch without waiting for a new
     * connectivity emission; it stays null until the first emission.
     */
    private var lastConnectionState: InternetConnectionState? = null

    init {
        observeUserScheduleUnit()
        loadNotification()
        observeInternetConnectionState()
    }

    private fun observeInternetConnectionState() {
        viewModelScope.launch {
            internetConnectionManager.connectionState.collect { connectionState ->
                lastConnectionState = connectionState
                // Only CONNECTED enables the switch, and every other state disables it. If the
                // state value is null, the copy is skipped and the state stays null.
                _state.value = _state.value?.copy(isNotificationSwitchEnabled = connectionState == InternetConnectionState.CONNECTED)
            }
        }
    }

    private fun observeUserScheduleUnit() {
        viewModelScope.launch {
            observeMainUserScheduleUnitUseCase().collect { result ->
                if (result.isSuccess) {
                    // Failed results and null values are ignored, so the last good unit stays
                    // published.
                    result.getOrNull()?.let { _userScheduleUnit.value = it }
                }
            }
        }
    }

    private fun loadNotification() {
        viewModelScope.launch {
            _isNotificationsEnabledLiveData.value = getIsNotificationEnabledUseCase()
        }
    }

    fun setNotification(isEnabled: Boolean) {
        // A request equal to the current value starts no change. While the preference is still
        // unloaded (null), every request goes through.
        if (_isNotificationsEnabledLiveData.value == isEnabled) return

        viewModelScope.launch {
            // Disable the control while the change is in progress
            changeIsNotificationsEnabledUseCase(isEnabled)
                .onStart { _state.value = _state.value?.copy(isNotificationSwitchEnabled = false) }
                .onCompletion {
                    // Null means no connection state has arrived yet, and it is treated as
                    // connected so the switch is not left disabled.
                    val isConnected = lastConnectionState == null || lastConnectionState == InternetConnectionState.CONNECTED
                    _state.value = _state.value?.copy(isNotificationSwitchEnabled = isConnected)
                }
                .collect { result ->
                    result.onSuccess {
                        _isNotificationsEnabledLiveData.value = isEnabled
                    }
                    result.onFailure { error ->
                        _event.postEvent(SettingsAction.Error(error))
                        // A failed request publishes the opposite value, for example false after a
                        // failed request for true. Because the guard above lets only differing
                        // requests through, this equals the loaded value from before the request.
                        _isNotificationsEnabledLiveData.value = !isEnabled
                    }
                }
        }
    }
}

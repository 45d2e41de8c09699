package ru.cydelix.intime.presentation.setup.notification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent

class EnableNotificationsViewModel(
    private val changeIsNotificationsEnabledUseCase: ChangeIsNotificationsEnabledUseCase,
) : StateViewModel<Unit, Unit>() {

    /**
     * Saves notifications as enabled. Only a successful result posts the event, once per
     * successful emission, and a failure posts nothing.
     */
    fun onEnableNotificationsClick() {
        viewModelScope.launch {
            changeIsNotificationsEnabledUseCase(true)
                .collect{ result -> result.onSuccess { _event.postEvent() } }
        }
    }
}

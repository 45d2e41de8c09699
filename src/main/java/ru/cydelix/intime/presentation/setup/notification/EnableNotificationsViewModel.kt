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
     * Saves notifications as enabled. Every result posts the event, so a failure ends the step
     * too instead of leaving the button loading.
     */
    fun onEnableNotificationsClick() {
        viewModelScope.launch {
            changeIsNotificationsEnabledUseCase(true)
                .collect { _event.postEvent() }
        }
    }
}

/*
 * Runs the splash startup sequence in viewModelScope: two migrations run one after another, then
 * the session is observed and each result is turned into a navigation event. No state is exposed,
 * since the state type is Unit. Only SplashEvents are posted to _event, which SplashActivity
 * observes to pick the next screen.
 */
package ru.cydelix.intime.presentation.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cydelix.domain.schedule.unit.MigrateToScheduleUnitUseCase
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.session.MigrateToSessionUseCase
import ru.cydelix.domain.user.session.ObserveSessionUseCase
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.splash.model.SplashEvent

class SplashViewModel(
    private val migrateToScheduleUnitUseCase: MigrateToScheduleUnitUseCase,
    private val observeSessionUseCase: ObserveSessionUseCase,
    private val migrateToSessionUseCase: MigrateToSessionUseCase,
    private val tempUserInfoInteractor: TempUserInfoInteractor,
) : StateViewModel<Unit, SplashEvent>() {

    init {
        // These are sequential suspend calls, so the session is observed only after both
        // migrations finish; collect then keeps the coroutine running until viewModelScope is
        // cleared or the flow completes.
        viewModelScope.launch {
            migrateToSession()
            migrateToScheduleUnit()
            observeSession()
        }
    }

    private suspend fun migrateToSession() {
        migrateToSessionUseCase.invoke()
    }

    private suspend fun migrateToScheduleUnit() {
        migrateToScheduleUnitUseCase.invoke()
    }

    private suspend fun observeSession() {
        // Every emission posts a fresh event, so a later session change would post navigation
        // again.
        observeSessionUseCase.invoke().collect { sessionResult ->
            // A failed lookup and a missing session both lead to the welcome screen
            val session = sessionResult.getOrNull()
            if (session == null) {
                _event.postEvent(SplashEvent.ShowWelcomeScreen)
            } else {
                // Once a session exists, saved temporary user info takes priority over the
                // schedule. Example: the session is non-null and isTempUserInfoSaved() returns
                // true, so ShowAcceptUserInfoScreen is posted; if it returns false,
                // ShowScheduleScreen is posted.
                val isTempUserInfoSaved = tempUserInfoInteractor.isTempUserInfoSaved()
                _event.postEvent(
                    if (isTempUserInfoSaved) {
                        SplashEvent.ShowAcceptUserInfoScreen
                    } else {
                        SplashEvent.ShowScheduleScreen
                    }
                )
            }
        }
    }
}

/*
 * Holds the schedule screen's state: bottom navigation mode, display format, easter-egg flags,
 * selected date and week, and whether the user's own schedule is shown. Init loads remote config,
 * the saved format and the user-schedule check; onResume repeats the last two. The navigation
 * state has three writers: checkIsUserSchedule for the user's own schedule, FavoriteCheckCollector
 * for favourite checks, and the add/remove calls after they finish. One-off prompts form a chain:
 * a finished config fetch leads to the easter egg or the onboarding check, and hiding the
 * easter-egg dialog leads to the onboarding check.
 */
package ru.cydelix.intime.presentation.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.easter.egg.EasterEggInteractor
import ru.cydelix.domain.schedule.SavedScheduleFormatInteractor
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.GetMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.IsScheduleUnitAlreadyAddedUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.asLiveData
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.schedule.analytics.ScheduleAnalyticsEvent
import ru.cydelix.intime.presentation.schedule.common.getNextState
import ru.cydelix.intime.presentation.schedule.common.toDomain
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView.FormatState
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView.NavigationState
import ru.cydelix.intime.presentation.schedule.model.EasterEggState
import ru.cydelix.intime.presentation.schedule.model.ScheduleAction
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

class ScheduleViewModel(
    val scheduleUiParams: ScheduleUiParams?,
    private val savedScheduleFormatInteractor: SavedScheduleFormatInteractor,
    private val easterEggInteractor: EasterEggInteractor,
    private val isScheduleUnitAlreadyAddedUseCase: IsScheduleUnitAlreadyAddedUseCase,
    private val addScheduleUnitUseCase: AddScheduleUnitUseCase,
    private val deleteScheduleUnitUseCase: DeleteScheduleUnitUseCase,
    private val localStorage: LocalStorage,
    private val getMainUserScheduleUnitUseCase: GetMainUserScheduleUnitUseCase,
    private val analyticsSender: AnalyticsSender,
) : StateViewModel<Unit, ScheduleAction>() {

    /**
     * Internal rather than private so that FavoriteCheckCollector can set it from outside the
     * class.
     */
    internal val _navigationState = MutableLiveData<NavigationState>()
    val navigationState: LiveData<NavigationState> = _navigationState.asLiveData()

    private val _scheduleFormatState = MutableLiveData<FormatState>()
    val scheduleFormatState: LiveData<FormatState> = _scheduleFormatState.asLiveData()

    /**
     * Starts with a default value so that the copy-based updates below always have a state to
     * copy; every write here copies the previous value, so it never becomes null.
     */
    private val _easterEggState = MutableLiveData(EasterEggState())
    val easterEggState = _easterEggState.asLiveData()

    /**
     * Empty when no params are given; the favourite actions and the favourite check all return
     * early on an empty id.
     */
    private var scheduleId: String = scheduleUiParams?.id.orEmpty()
    /**
     * Falls back to GROUP when either the params or their type is missing.
     */
    private var scheduleType = scheduleUiParams?.type ?: ScheduleType.GROUP

    private val _dateLiveData = MutableLiveData<LocalDate>()
    val dateLiveData = _dateLiveData.asLiveData()

    private val _weekNumberLiveData = MutableLiveData<Int>()
    val weekNumberLiveData = _weekNumberLiveData.asLiveData()

    /** The one favourite-check collector; onResume replaces it rather than adding another. */
    private var favoriteCheckJob: Job? = null

    private val _isUserSchedule = MutableLiveData<Boolean>()
    val isUserSchedule = _isUserSchedule.asLiveData()

    /**
     * Each call launches its own coroutine, so their results can arrive in any order.
     */
    init {
        fetchRemoteConfig()
        getSavedScheduleFormat()
        checkIsUserSchedule()
    }

    private fun fetchRemoteConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // addOnCompleteListener also fires when the fetch fails, so the easter-egg logic still
            // runs and reads whatever config values are already active.
            Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
                initEasterEggState()
                showEasterEggIfNeeded()
            }
        }
    }

    private fun initEasterEggState() {
        viewModelScope.launch {
            val isSubscriptionActive = easterEggInteractor.getIsSubscriptionConnected()
            // Copying keeps hasLessons, which hasLessonsChanged may already have set.
            val prevState = _easterEggState.value
            _easterEggState.value =
                prevState?.copy(
                    isSubscriptionActive = isSubscriptionActive,
                    isEasterEggEnabled = Firebase.remoteConfig.getBoolean("IS_EASTER_EGG_ENABLED"),
                )
        }
    }

    fun connectToEasterEgg() {
        viewModelScope.launch {
            // The flag is set only after connectSubscription returns, so a failing call leaves the
            // state unchanged.
            easterEggInteractor.connectSubscription()
            val prevState = _easterEggState.value
            _easterEggState.value =
                prevState?.copy(
                    isSubscriptionActive = true,
                )
        }
    }

    fun hasLessonsChanged(hasLessons: Boolean) {
        val prevState = _easterEggState.value
        // Sets the value synchronously rather than in a coroutine, so callers must be on the main
        // thread, as MutableLiveData.setValue requires.
        _easterEggState.value = prevState?.copy(hasLessons = hasLessons)
    }

    fun setDate(date: LocalDate) {
        _dateLiveData.value = date
    }

    fun setWeekNumber(week: Int) {
        _weekNumberLiveData.value = week
    }

    fun changeScheduleFormat() {
        // Does nothing until getSavedScheduleFormat has set a first value, so taps made before
        // then are ignored.
        val newState = _scheduleFormatState.value?.getNextState() ?: return
        // The UI switches at once; the new format is saved afterwards in the background.
        _scheduleFormatState.value = newState
        viewModelScope.launch {
            val scheduleFormat = newState.toDomain()
            savedScheduleFormatInteractor.saveScheduleFormat(scheduleFormat)
        }
    }

    fun addScheduleToFavorites() {
        if (scheduleId.isEmpty()) return

        viewModelScope.launch {
            // If the params have no name, the launch ends here and neither the unit, the
            // navigation state nor the event is touched.
            val scheduleUnit = ScheduleUnit(
                scheduleId,
                scheduleType,
                scheduleUiParams?.name ?: return@launch,
                null,
                null,
                false,
                false,
            )
            addScheduleUnitUseCase(scheduleUnit)
            // The bar and the event are updated only after the use case returns, so they follow a
            // completed add.
            _navigationState.value = NavigationState.OTHER_DELETE_FROM_SCHEDULE
            _event.postEvent(ScheduleAction.AddedToFavorites)
        }
    }

    fun removeFromFavorites() {
        if (scheduleId.isEmpty()) return

        viewModelScope.launch {
            // As with adding, the navigation state changes only after the delete has finished.
            deleteScheduleUnitUseCase(scheduleId)
            _navigationState.value = NavigationState.OTHER_ADD_TO_FAVORITE
            _event.postEvent(ScheduleAction.RemovedFromFavorites)
        }
    }

    fun onFavoritesOpen() {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenFavorites)
    }

    fun onSelectDateClick() {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenSelectDate)
    }

    fun onTodayClick() {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenToday)
    }

    fun onDailyScheduleClick() {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenDailySchedule)
    }

    fun onWeeklyScheduleClick() {
        analyticsSender.send(ScheduleAnalyticsEvent.OpenWeeklySchedule)
    }

    /**
     * Re-runs the favourite check and reloads the format so that changes made elsewhere show up;
     * the easter-egg chain is not repeated.
     */
    fun onResume() {
        checkIsUserSchedule()
        getSavedScheduleFormat()
    }

    private fun checkScheduleInFavorites() {
        if (scheduleId.isEmpty()) return
        if (scheduleUiParams == null) return

        // Cancelling the previous collection keeps exactly one collector writing the navigation
        // state; without it, each resume would stack another one.
        favoriteCheckJob?.cancel()
        favoriteCheckJob = viewModelScope.launch {
            // Collection continues for as long as the flow emits, so later favourite changes keep
            // updating the bar until the job is cancelled or viewModelScope ends.
            isScheduleUnitAlreadyAddedUseCase(scheduleId)
                .collect(FavoriteCheckCollector(this@ScheduleViewModel))
        }
    }

    private fun getSavedScheduleFormat() {
        viewModelScope.launch {
            _scheduleFormatState.value =
                FormatState.fromDomain(savedScheduleFormatInteractor.getScheduleFormat())
        }
    }

    private fun showEasterEggIfNeeded() {
        viewModelScope.launch {
            val isEasterEggShown = localStorage.getIsEasterEggShown()
            val isEasterEggEnabled =
                Firebase.remoteConfig.getBoolean("IS_EASTER_EGG_ENABLED")
            val isSubscriptionConnected = easterEggInteractor.getIsSubscriptionConnected()
            // Example: enabled = true, subscribed = false, shown = false posts ShowEasterEgg; any
            // other combination goes straight to the onboarding check instead.
            if (isEasterEggEnabled && isSubscriptionConnected.not() && isEasterEggShown.not()) {
                _event.postEvent(ScheduleAction.ShowEasterEgg)
            } else {
                showMiniappOnboardIfNeeded()
            }
        }
    }

    fun onEasterEggDialogHidden() {
        viewModelScope.launch {
            // The flag is written in its own coroutine, so the onboarding check below does not
            // wait for it.
            localStorage.setIsEasterEggShown(true)
        }
        showMiniappOnboardIfNeeded()
    }

    private fun showMiniappOnboardIfNeeded() {
        viewModelScope.launch {
            val isMiniappOnboardEnabled = Firebase.remoteConfig.getBoolean("IS_ONBOARDING_ENABLED")
            val isMiniappOnboardShown = localStorage.getIsMiniappOnboardShown()
            if (isMiniappOnboardShown || !isMiniappOnboardEnabled) return@launch
            // The shown flag is written only after the event is posted; if the scope is cancelled
            // during this delay, nothing is shown and the flag stays false.
            delay(HELP_DELAY)
            _event.postEvent(ScheduleAction.ShowMiniappOnboard)
            localStorage.setIsMiniappOnboardShown(true)
        }
    }

    private fun checkIsUserSchedule() {
        // Null params mean the user's own schedule: the bar goes to MAIN and no favourite check is
        // run.
        _isUserSchedule.value = scheduleUiParams == null

        if (scheduleUiParams == null) {
            _navigationState.value = NavigationState.MAIN
        } else {
            viewModelScope.launch {
                val userScheduleUnit = getMainUserScheduleUnitUseCase()
                // Skips the check when the opened schedule is the main user schedule, and the
                // navigation state then keeps its previous value; a null main unit never matches,
                // so the check runs.
                if (userScheduleUnit?.id != scheduleId) {
                    checkScheduleInFavorites()
                }
            }
        }
    }

    private companion object {
        /**
         * Delay in milliseconds passed to delay before the onboarding prompt is posted.
         */
        const val HELP_DELAY = 500L
    }
}

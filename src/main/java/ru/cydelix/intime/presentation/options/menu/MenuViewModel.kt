/*
 * Backs the options menu screen by holding a MenuState and emitting one-off MenuAction events. At
 * creation it launches three coroutines in viewModelScope: one sets the feedback-dialog flag and
 * two keep collecting the session and user-profile flows into state. The remaining public methods
 * react to the screen: they request a review flow, clear data and then signal logout, hide the
 * feedback dialog, refresh the profile on resume, or send one analytics event per menu
 * destination.
 */
package ru.cydelix.intime.presentation.options.menu

import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import ru.cydelix.domain.auth.ClearDataUseCase
import ru.cydelix.domain.feedback.FeedbackVisibleInteractor
import ru.cydelix.domain.user.ObserveUserProfileUseCase
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.options.menu.analytics.MenuAnalyticsEvent
import ru.cydelix.intime.presentation.options.menu.model.MenuAction
import ru.cydelix.intime.presentation.options.menu.model.MenuState
import ru.cydelix.intime.presentation.options.recview.model.toProfileItem

class MenuViewModel(
    val reviewManager: ReviewManager,
    private val clearDataUseCase: ClearDataUseCase,
    private val analyticsSender: AnalyticsSender,
    private val feedbackVisibleInteractor: FeedbackVisibleInteractor,
    private val observeUserProfileUseCase: ObserveUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val observeIsLoggedInUseCase: ObserveIsLoggedInUseCase
) : StateViewModel<MenuState, MenuAction>(
    MenuState()
) {

    /**
     * Each call only launches a coroutine, so this order does not make the three state writes
     * happen in any fixed order; each one copies the current state and changes just its own field.
     */
    init {
        initMenuState()
        observeUserProfile()
        observeSession()
    }

    private fun observeSession() {
        viewModelScope.launch {
            observeIsLoggedInUseCase().collect { result ->
                if (result.isSuccess) {
                    // Failed results are skipped, so isLoggedIn keeps its last value; a successful
                    // but null value counts as logged out.
                    _state.value = _state.value?.copy(isLoggedIn = result.getOrNull() ?: false)
                }
            }
        }
    }

    private fun observeUserProfile() {
        viewModelScope.launch {
            observeUserProfileUseCase().collect { result ->
                if (result.isSuccess) {
                    // A successful result with a null profile clears userProfile to null, while a
                    // failure leaves the shown profile unchanged.
                    val menuProfileItem =
                        result.getOrNull()?.toProfileItem()
                    _state.value = _state.value?.copy(userProfile = menuProfileItem)
                }
            }
        }
    }

    private fun initMenuState() {
        viewModelScope.launch {
            // Set once per ViewModel; later changes come only from onCloseFeedbackDialog.
            _state.value =
                _state.value?.copy(isFeedbackDialogVisible = feedbackVisibleInteractor.needShowFeedback())
        }
    }

    fun onLikeAppClicked() {
        // The event is posted only on success; a failed request posts nothing.
        reviewManager.requestReviewFlow().addOnSuccessListener {
            _event.postEvent(MenuAction.ShowReview(it))
        }
    }

    fun clearUserData() {
        viewModelScope.launch {
            clearDataUseCase()
            // Posted only after clearDataUseCase returns, so the screen learns of logout once
            // clearing has finished.
            _event.postEvent(MenuAction.LogoutSuccessfully)
        }
    }

    fun onCampusMapOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenCampusMap)

    fun onFavoritesOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenFavorites)

    fun onGroupsOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenGroups)

    fun onAudiencesOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenAudiences)

    fun onProfessorsOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenProfessors)

    fun onSettingsOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenSettings)

    fun onTsuAccountAuth() = analyticsSender.send(MenuAnalyticsEvent.TsuAccountAuth)

    fun onServicesOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenServices)

    fun onProfileOpen() = analyticsSender.send(MenuAnalyticsEvent.OpenProfile)

    fun onCloseFeedbackDialog(isTemporal: Boolean) {
        viewModelScope.launch {
            feedbackVisibleInteractor.hideFeedback(isTemporal)
        }
        // Hides the dialog at once, without waiting for hideFeedback to finish.
        _state.value = state.value?.copy(isFeedbackDialogVisible = false)
    }

    fun onResume() {
        viewModelScope.launch {
            refreshUserInfo()
        }
    }

    private suspend fun refreshUserInfo() {
        // single() waits for the flow to complete and throws if it emits no value or more than
        // one; the emitted value is discarded.
        updateUserProfileUseCase().single()
    }

}

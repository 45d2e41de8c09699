/*
 * Holds the current onboarding slide and turns Next clicks into NextSlide or Finish actions for
 * the activity.
 */
package ru.cydelix.intime.presentation.onboarding

import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.onboarding.model.OnboardingAction
import ru.cydelix.intime.presentation.onboarding.model.OnboardingSlide
import ru.cydelix.intime.presentation.onboarding.model.OnboardingState

class OnboardingViewModel : StateViewModel<OnboardingState, OnboardingAction>(
    defaultState = OnboardingState(OnboardingSlide.First)
) {

    val slideList: List<OnboardingSlide> = listOf(
        OnboardingSlide.First,
        OnboardingSlide.Second
    )

    fun onPageSelected(position: Int) {
        // position indexes slideList directly, so it must be below slideList.size; a null state
        // stays null.
        _state.value = _state.value?.copy(currentSlide = slideList[position])
    }

    fun onNextButtonClick() {
        val currentSlide = _state.value?.currentSlide ?: return
        // For example, on Second, the last entry, Next posts Finish; on First it posts NextSlide.
        if (currentSlide == slideList.last()) {
            _event.postEvent(OnboardingAction.Finish)
        } else {
            _event.postEvent(OnboardingAction.NextSlide)
        }
    }
}

/*
 * The two steps onboarding can take: next slide or finish.
 */
package ru.cydelix.intime.presentation.onboarding.model

sealed class OnboardingAction {
    object NextSlide : OnboardingAction()

    object Finish : OnboardingAction()
}

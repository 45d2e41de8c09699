/*
 * Holds the current slide; because slides are singleton objects, two states are equal only when
 * they hold the same slide.
 */
package ru.cydelix.intime.presentation.onboarding.model

data class OnboardingState(val currentSlide: OnboardingSlide)

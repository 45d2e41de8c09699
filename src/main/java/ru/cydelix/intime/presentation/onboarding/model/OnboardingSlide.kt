/*
 * Describes each onboarding slide by the resource ids of its image, title, description and button
 * label, and defines two fixed slides as singleton objects.
 */
package ru.cydelix.intime.presentation.onboarding.model

import java.io.Serializable

import ru.cydelix.intime.R

/**
 * Serializable lets a slide be stored in a Bundle, as when it is handed to
 * OnboardingFragment.newInstance.
 */
sealed class OnboardingSlide : Serializable {

    abstract val imageRes: Int

    abstract val titleRes: Int

    abstract val descriptionRes: Int

    abstract val buttonTextRes: Int

    object First : OnboardingSlide() {
        override val imageRes = R.drawable.img_onboarding_slide_1
        override val titleRes = R.string.onboarding_title_services_creation
        override val descriptionRes = R.string.onboarding_description_services_creation
        override val buttonTextRes = R.string.onboarding_next
    }

    object Second : OnboardingSlide() {
        override val imageRes = R.drawable.img_onboarding_slide_2
        override val titleRes = R.string.onboarding_title_miniapp_designer
        override val descriptionRes = R.string.onboarding_description_miniapp_designer
        override val buttonTextRes = R.string.onboarding_great
    }
}

package ru.cydelix.intime.presentation.schedule.model

/**
 * Represents the state of the easter egg feature.
 *
 * @property isSubscriptionActive Whether the user has an active subscription.
 * @property hasLessons Whether the schedule has any lesson.
 * @property isEasterEggEnabled Whether the easter egg is enabled.
 */
data class EasterEggState(
    val isSubscriptionActive: Boolean = false,
    val hasLessons: Boolean = false,
    val isEasterEggEnabled: Boolean = false,
) {
    /**
     * The cancel lessons button is visible if:
     * - The easter egg is enabled
     * - The schedule has lessons
     * - The user has an active subscription
     */
    val isCancelLessonsButtonVisible: Boolean
        get() = isEasterEggEnabled && hasLessons && isSubscriptionActive
}

/*
 * Defines a fixed set of schedule events, each a singleton object with no payload.
 */
package ru.cydelix.intime.presentation.schedule.model

sealed class ScheduleAction {

    object AddedToFavorites : ScheduleAction()

    object RemovedFromFavorites : ScheduleAction()

    object ShowEasterEgg : ScheduleAction()

    object ShowMiniappOnboard : ScheduleAction()
}

/*
 * Turns each favourite-check result emitted by a flow into the navigation bar state on the given
 * ScheduleViewModel, writing its internal _navigationState directly; checkScheduleInFavorites
 * attaches it to the check's flow.
 */
package ru.cydelix.intime.presentation.schedule

import kotlinx.coroutines.flow.FlowCollector
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView.NavigationState

internal class FavoriteCheckCollector(
    private val viewModel: ScheduleViewModel,
) : FlowCollector<Result<Boolean>> {

    override suspend fun emit(value: Result<Boolean>) {
        value.onSuccess { isScheduleAlreadyAdded ->
            viewModel._navigationState.value = if (isScheduleAlreadyAdded) {
                NavigationState.OTHER_DELETE_FROM_SCHEDULE
            } else {
                NavigationState.OTHER_ADD_TO_FAVORITE
            }
        }
        // A failed check falls back to offering add-to-favourites, the same as a schedule not yet
        // added.
        value.onFailure {
            viewModel._navigationState.value = NavigationState.OTHER_ADD_TO_FAVORITE
        }
    }
}

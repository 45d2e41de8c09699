/*
 * Loads campus buildings on creation and exposes them as LiveData, while loading and error flags
 * go into the inherited state. Each loadBuildings call collects the use case's flow anew:
 * successes replace the list, failures replace the state.
 */
package ru.cydelix.intime.presentation.options.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.building.GetBuildingsUseCase
import ru.cydelix.domain.building.model.Building
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.options.map.model.CampusMapState

class CampusMapViewModel(
    private val getBuildingsUseCase: GetBuildingsUseCase
) : StateViewModel<CampusMapState, Unit>() {

    private val _buildings = MutableLiveData<List<Building>>()

    val buildings: LiveData<List<Building>> = _buildings

    init {
        loadBuildings()
    }

    fun loadBuildings() {
        viewModelScope.launch {
            getBuildingsUseCase()
                .onStart { _state.value = CampusMapState(isLoading = true) }
                .onCompletion { _state.value = _state.value?.copy(isLoading = false) }
                .collect { result ->
                    if (result.isSuccess) _buildings.value = result.getOrThrow()
                    result.exceptionOrNull()?.let { t -> _state.value = CampusMapState(error = t) }
                }
        }
    }

}

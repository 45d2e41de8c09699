/*
 * Loads buildings through the use case flow and keeps them in the inherited allDataList. It
 * publishes mapped UI items to _dataLiveData and loading and error flags to _state. Selection
 * lookups read the same list, so they find a building only after a successful emission has filled
 * it.
 */
package ru.cydelix.intime.presentation.choose.choosebuilding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.building.GetBuildingsUseCase
import ru.cydelix.domain.building.model.Building
import ru.cydelix.intime.presentation.choose.common.ChooseViewModel
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState

class ChooseBuildingViewModel(
    private val getBuildingsUseCase: GetBuildingsUseCase
) : ChooseViewModel<Building>() {

    init {
        // Loading begins as soon as the view model is built, so the screen needs no separate
        // trigger.
        loadData()
    }

    /**
     * A UI item is matched back to its domain building by id; null when no loaded building has
     * that id.
     */
    fun getSelectedBuildingOrNull(buildingUiModel: ChooseData.SingleTextData): Building? =
        allDataList.find { it.id == buildingUiModel.id }

    // ChooseViewModel

    override fun loadData() {
        viewModelScope.launch {
            getBuildingsUseCase()
                .onStart { _state.value = ChooseDataState(isLoading = true) }
                .onCompletion { _state.value = _state.value?.copy(isLoading = false) }
                .collect { value ->
                    value
                        .onSuccess {
                            // Clearing before adding makes each emission replace the list rather
                            // than append to it.
                            allDataList.clear()
                            allDataList.addAll(it)
                            _dataLiveData.value = allDataList.map {
                                mapFromDomain(it)
                            }
                            _state.value = _state.value?.copy(error = null)
                        }
                        .exceptionOrNull()
                        ?.let {
                            // A failure builds a fresh state, so any earlier flags are discarded
                            // and only the error remains.
                            _state.value = ChooseDataState(isLoading = false, error = it)
                        }
                }
        }
    }

    override fun mapFromDomain(data: Building, searchQuery: String?): ChooseData =
        ChooseData.SingleTextData.fromBuildingDomain(data, searchQuery)

    /**
     * The search is a case-insensitive substring check, so "lab" matches a building named "Main
     * Lab".
     */
    override fun isItemSatisfiedSearchQuery(item: Building, query: String) =
        item.name.contains(query, ignoreCase = true)
}

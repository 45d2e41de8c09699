/*
 * Loads the faculty list for the choose screen and publishes it through the state and data live
 * data inherited from ChooseViewModel. Loading starts as soon as the view model is built. Each
 * emitted Result either replaces the cached domain list and republishes the mapped items, or swaps
 * the state for an error state. Selection and search both work against that cached list.
 */
package ru.cydelix.intime.presentation.choose.choosefaculty

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.faculty.GetFacultiesUseCase
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.intime.presentation.choose.common.ChooseViewModel
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState

class ChooseFacultyViewModel(
    private val getFacultiesUseCase: GetFacultiesUseCase
) : ChooseViewModel<Faculty>() {

    init {
        loadData()
    }

    fun getSelectedFacultyOrNull(facultyUiModel: ChooseData.TextWithImageData): Faculty? {
        // Searches the full cached list by id rather than the displayed items, and returns null if
        // no faculty with that id is cached, such as before the first successful load.
        return allDataList.find { it.id == facultyUiModel.id }
    }

    override fun loadData() {
        viewModelScope.launch {
            getFacultiesUseCase.invoke()
                .onStart {
                    _state.value = ChooseDataState(
                        isLoading = true
                    )
                }
                .onCompletion {
                    // Runs once collection ends and copies the current state, so an error already
                    // stored stays in place while only the loading flag is cleared.
                    _state.value = _state.value?.copy(
                        isLoading = false
                    )
                }
                .collect { result ->
                    result.onSuccess { faculties ->
                        allDataList.clear()
                        allDataList.addAll(faculties)
                        _dataLiveData.value = allDataList.map(::mapFromDomain)
                        _state.value = _state.value?.copy(
                            error = null
                        )
                    }.also {
                        // A failed Result replaces the whole state instead of copying it, so no
                        // earlier error or loading flag carries over.
                        it.exceptionOrNull()?.let {
                            _state.value = ChooseDataState(
                                isLoading = false,
                                error = it
                            )
                        }
                    }
                }
        }
    }

    override fun mapFromDomain(data: Faculty, searchQuery: String?): ChooseData =
        ChooseData.TextWithImageData.fromFacultyDomain(data, searchQuery)

    override fun isItemSatisfiedSearchQuery(item: Faculty, query: String) =
        item.name.contains(query, true)
}

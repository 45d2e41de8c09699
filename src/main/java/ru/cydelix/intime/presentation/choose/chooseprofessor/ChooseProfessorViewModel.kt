/*
 * Loads professors through the use case for a choose screen and keeps them in step with what the
 * screen shows. loadData collects the use case's flow, replaces the cached domain list and
 * publishes its items mapped to ChooseData, while _state tracks loading and error. A tapped row is
 * matched back to its Professor by id, and search matches on the full name.
 */
package ru.cydelix.intime.presentation.choose.chooseprofessor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.cydelix.domain.professor.GetProfessorsUseCase
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.intime.presentation.choose.common.ChooseViewModel
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState

class ChooseProfessorViewModel(
    private val getProfessorsUseCase: GetProfessorsUseCase,
) : ChooseViewModel<Professor>() {

    /**
     * Loading begins as soon as the view model is built, so the screen does not need to start it.
     */
    init {
        loadData()
    }

    /**
     * Returns the first cached professor whose id equals the row's id, or null if the list has not
     * loaded yet or holds no such id.
     */
    fun getSelectedProfessorOrNull(professorUiModel: ChooseData.SingleTextData): Professor? {
        return allDataList.firstOrNull { it.id == professorUiModel.id }
    }

    override fun loadData() {
        viewModelScope.launch {
            getProfessorsUseCase.invoke()
                .onStart {
                    // A fresh state replaces any earlier error when a load starts.
                    _state.value = ChooseDataState(isLoading = true)
                }
                .onCompletion {
                    // Runs after both success and failure and only turns the loading flag off,
                    // keeping whatever error the collected result left.
                    _state.value = _state.value?.copy(isLoading = false)
                }
                .collect { result ->
                    if (result.isSuccess) {
                        // The cache is replaced rather than appended to, so a repeated load leaves
                        // no entries from earlier results.
                        allDataList.clear()
                        allDataList.addAll(result.getOrThrow())
                        _dataLiveData.value = allDataList.map { mapFromDomain(it) }
                        _state.value = _state.value?.copy(error = null)
                    }
                    // A failed result yields a state holding only the error, and the list that was
                    // last published stays as it was.
                    result.exceptionOrNull()?.let {
                        _state.value = ChooseDataState(isLoading = false, error = it)
                    }
                }
        }
    }

    override fun mapFromDomain(data: Professor, searchQuery: String?): ChooseData =
        ChooseData.SingleTextData.fromTeacherDomain(data, searchQuery)

    override fun isItemSatisfiedSearchQuery(item: Professor, query: String): Boolean {
        // The match is a case-insensitive substring test, so an empty query matches every
        // professor.
        return item.fullName.contains(query, ignoreCase = true)
    }
}

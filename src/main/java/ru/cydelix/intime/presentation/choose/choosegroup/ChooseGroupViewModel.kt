/*
 * Loads the groups of one faculty and shows them as single-text list items in the shared choose
 * screen. Creating the view model starts the load at once. On start the use case flow sets a
 * loading state, on each success it replaces `allDataList` and publishes the mapped items, and on
 * failure it stores the error. On completion it clears the loading flag. A clicked item is matched
 * back to its `Group` by id.
 */
package ru.cydelix.intime.presentation.choose.choosegroup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.GetGroupsUseCase
import ru.cydelix.domain.group.model.Group
import ru.cydelix.intime.presentation.choose.common.ChooseViewModel
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState

class ChooseGroupViewModel(
    private val getGroupsUseCase: GetGroupsUseCase,
    val faculty: Faculty
) : ChooseViewModel<Group>() {

    init {
        loadData()
    }

    /**
     * Returns the first loaded group whose id matches the clicked item, or null when nothing has
     * loaded yet or no id matches.
     */
    fun getSelectedGroupOrNull(groupUiModel: ChooseData.SingleTextData): Group? =
        allDataList.firstOrNull { it.id == groupUiModel.id }

    override fun loadData() {
        viewModelScope.launch {
            getGroupsUseCase(faculty.id)
                .onStart {
                    _state.value = ChooseDataState(isLoading = true)
                }
                .onCompletion {
                    // Copies the current state rather than building a new one, so an error set by
                    // `onFailure` stays while only the loading flag is cleared.
                    _state.value = _state.value?.copy(isLoading = false)
                }
                .collect { result ->
                    result
                        .onSuccess { groups ->
                            allDataList.apply {
                                // Clearing first makes each emission replace the list, so repeated
                                // emissions never leave duplicate groups.
                                clear()
                                addAll(groups)
                            }
                            _dataLiveData.value = allDataList.map { mapFromDomain(it) }
                            // A later success wipes any error left by an earlier failed emission.
                            _state.value = _state.value?.copy(error = null)
                        }
                        .onFailure { exception ->
                            _state.value = ChooseDataState(isLoading = false, error = exception)
                        }
                }
        }
    }

    override fun mapFromDomain(
        data: Group,
        searchQuery: String?
    ): ChooseData =
        ChooseData.SingleTextData.fromGroupDomain(data, searchQuery)

    override fun isItemSatisfiedSearchQuery(
        item: Group,
        query: String
    ): Boolean {
        // Matches by case-insensitive substring of the name, so the query "ab" matches a group
        // named "XAB-12".
        return item.name.contains(query, ignoreCase = true)
    }
}

/*
 * Loads the audiences of one building through the use case as soon as the view model is created.
 * It keeps the domain list in allDataList and publishes mapped rows plus loading and error state
 * to the shared choose screen. A clicked row is resolved back to its domain object by id.
 */
package ru.cydelix.intime.presentation.choose.chooseaudience

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.audience.GetAudiencesUseCase
import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.intime.presentation.choose.common.ChooseViewModel
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState

class ChooseAudienceViewModel(
  private val getAudiencesUseCase: GetAudiencesUseCase,
  private val buildingId: String
) : ChooseViewModel<Audience>() {
  
  init {
    loadData()
  }
  
  fun getSelectedAuditoryOrNull(auditoryUiModel: ChooseData.SingleTextData): Audience? {
    return allDataList.firstOrNull { it.id == auditoryUiModel.id }
  }
  
  override fun loadData() {
    viewModelScope.launch {
      // onStart replaces the state with a fresh loading state and drops any earlier error.
      // onCompletion then clears only the loading flag, so an error set during collection
      // survives.
      getAudiencesUseCase(buildingId)
        .onStart { _state.value = ChooseDataState(isLoading = true) }
        .onCompletion { _state.value = _state.value?.copy(isLoading = false) }
        .collect { result ->
          result.onSuccess {
            // Clearing before adding replaces the cache on each emission, so id lookups and search
            // never see duplicate entries.
            allDataList.clear()
            allDataList.addAll(it)
            _dataLiveData.value = allDataList
              .map { auditory -> mapFromDomain(auditory) }
            _state.value = _state.value?.copy(error = null)
          }
          result.onFailure {
            // On failure the whole state is replaced, and the previous row list stays as it was.
            _state.value = ChooseDataState(isLoading = false, error = it)
          }
        }
    }
  }
  
  override fun mapFromDomain(data: Audience, searchQuery: String?): ChooseData {
    return ChooseData.SingleTextData.fromAudienceDomain(data, searchQuery)
  }
  
  override fun isItemSatisfiedSearchQuery(item: Audience, query: String): Boolean {
    // Case-insensitive substring match on the name, so "a1" matches "A101".
    return item.name.contains(query, true)
  }
}

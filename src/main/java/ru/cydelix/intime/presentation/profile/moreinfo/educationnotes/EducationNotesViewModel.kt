/*
 * Loads the user's education history when the view model is created and folds the use case's flow
 * into one EducationNotesState. Each collection sets isLoading on start and clears it on
 * completion, and every emitted Result either replaces the notes or records its error.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.educationnotes

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.cydelix.domain.user.GetUserEducationHistoryUseCase
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.profile.model.toEducationNote
import ru.cydelix.intime.presentation.profile.moreinfo.educationnotes.model.EducationNotesState

class EducationNotesViewModel(
    private val getUserEducationHistoryUseCase: GetUserEducationHistoryUseCase,
) : StateViewModel<EducationNotesState, Unit>(
    EducationNotesState()
) {
    init {
        loadEducationHistory()
    }
    fun loadEducationHistory() {
        viewModelScope.launch {
            getUserEducationHistoryUseCase().onStart {
                // Clearing error here means a repeated loadEducationHistory call hides the
                // previous failure until a new one arrives.
                _state.value = _state.value?.copy(isLoading = true, error = null)
            }.onCompletion {
                _state.value = _state.value?.copy(isLoading = false)
            }.collect { educationHistoryResult ->
                educationHistoryResult
                    .map { entries ->
                        _state.value = _state.value?.copy(educationNotes = entries.map { it.toEducationNote() })
                    }
                // A failure leaves earlier educationNotes in place, so old entries and the new
                // error can show together.
                educationHistoryResult.exceptionOrNull()?.let { error ->
                    _state.value = _state.value?.copy(error = error)
                }
            }
        }
    }
}

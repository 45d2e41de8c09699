/*
 * Loads the user's credit books with their marks from a flow given by the use case and shows one
 * book's number and attestations in the state. Loading starts on construction and can be repeated.
 * A successful load fills a shared list, which the listing and selection methods then read, so
 * before one they return nothing and select nothing.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.marks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.cydelix.domain.user.GetUserMarksUseCase
import ru.cydelix.domain.user.model.marks.CreditBookMarks
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.profile.moreinfo.marks.model.StudentMarksState

class StudentMarksViewModel(
    private val getUserMarksUseCase: GetUserMarksUseCase,
) : StateViewModel<StudentMarksState, Unit>(StudentMarksState()) {

    private val allCreditBooks = mutableListOf<CreditBookMarks>()

    init {
        loadUserMarks();
    }

    fun loadUserMarks() {
        viewModelScope.launch {
            // Clearing the error here means a retry hides the previous failure while it loads.
            getUserMarksUseCase().onStart {
                _state.value = _state.value?.copy(isLoading = true, error = null)
            }.onCompletion {
                // onCompletion runs whether the flow ends normally, fails or is cancelled, so the
                // loading flag is reset in each case.
                _state.value = _state.value?.copy(isLoading = false)
            }.collect { result ->
                if (result.isSuccess) {
                    val creditBooks = result.getOrThrow()
                    // The books of the last load are kept so another can be shown later without a
                    // new request; a reload replaces them.
                    allCreditBooks.clear()
                    allCreditBooks += creditBooks
                    // The first loaded credit book is shown initially; with none, nothing is shown
                    val firstCreditBook = creditBooks.firstOrNull()
                    // The chevron shows only with two or more books, so three loaded books give
                    // true.
                    _state.value = _state.value?.copy(
                        creditBookNumber = firstCreditBook?.creditBookNumber,
                        marks = firstCreditBook?.attestations,
                        isChevronVisible = allCreditBooks.size > 1
                    )
                }
                // A failed result sets only the error and keeps the book and marks already shown.
                result.exceptionOrNull()?.let { error ->
                    _state.value = _state.value?.copy(error = error)
                }
            }
        }
    }

    /**
     * With books A, B and C loaded and B shown, this returns A and C.
     */
    fun getOtherCreditBooks() =
        allCreditBooks.filter { it.creditBookNumber != _state.value?.creditBookNumber }
            .map { it.creditBookNumber }

    /**
     * An unknown number returns early and leaves the state unchanged.
     */
    fun onSelectCreditBook(creditBookMarksNumber: String) {
        val creditBookMarks =
            allCreditBooks.firstOrNull { it.creditBookNumber == creditBookMarksNumber } ?: return

        _state.value = _state.value?.copy(
            creditBookNumber = creditBookMarks.creditBookNumber,
            marks = creditBookMarks.attestations
        )
    }
}

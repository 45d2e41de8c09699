/*
 * Holds the marks screen state: optional credit book number and semester marks, with loading,
 * error and chevron flags.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.marks.model

import ru.cydelix.domain.user.model.marks.SemesterMarks

data class StudentMarksState(
    val creditBookNumber: String? = null,
    val marks: List<SemesterMarks>? = null,
    val isChevronVisible: Boolean = false,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)

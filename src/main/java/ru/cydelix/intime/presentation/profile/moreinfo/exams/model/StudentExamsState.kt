/*
 * Immutable state holding the exam list; equality compares the list contents.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.exams.model

import ru.cydelix.intime.presentation.profile.model.ExamInfo

data class StudentExamsState(
    val exams: List<ExamInfo>
)

/*
 * Holds the state for the exams screen and adds no behaviour of its own, beyond seeding its
 * default state with the exams unwrapped from the constructor argument.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.exams

import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.profile.moreinfo.exams.model.ExamListWrapper
import ru.cydelix.intime.presentation.profile.moreinfo.exams.model.StudentExamsState

internal class StudentExamsViewModel(
    examListWrapper: ExamListWrapper
) : StateViewModel<StudentExamsState, Unit>(
    defaultState = StudentExamsState(examListWrapper.exams)
)

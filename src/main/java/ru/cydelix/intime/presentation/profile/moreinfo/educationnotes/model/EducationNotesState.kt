/*
 * A null educationNotes means no successful load has happened yet, which is distinct from an empty
 * list.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.educationnotes.model

import ru.cydelix.intime.presentation.profile.model.EducationNoteInfo

data class EducationNotesState(
    val educationNotes: List<EducationNoteInfo>? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)

/*
 * Holds the education notes to list, plus a flag for whether archive notes exist.
 */
package ru.cydelix.intime.presentation.profile.model

data class AttestationListUi(
    val hasArchiveNotes: Boolean,
    val educationNotes: List<EducationNoteInfo>
)

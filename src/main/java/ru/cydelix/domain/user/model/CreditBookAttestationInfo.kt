/*
 * Holds one credit book's attestation summary: identity, faculty, group and direction, education
 * level and status, current course, optional mark and session counts, and this semester's
 * disciplines.
 */
package ru.cydelix.domain.user.model

import ru.cydelix.domain.user.model.discipline.DisciplineAttestation
import ru.cydelix.domain.user.model.educationhistory.EducationLevel
import ru.cydelix.domain.user.model.educationhistory.EducationStatus

/**
 * Being a data class, equality, hashCode and copy compare every field, the disciplines list
 * included.
 */
data class CreditBookAttestationInfo(
	val id: String,
	val creditBookNumber: String,
	val faculty: String,
	val group: String?,
	val direction: String,
	val educationLevel: EducationLevel,
	val educationStatus: EducationStatus,

	val course: Int,
	val averageMarkForLastSemester: Float?,
	val averageMark: Float?,
	val sessionsPassed: Int?,
	val excellentSessions: Int?,

	val hasMarks: Boolean,
	val disciplinesForCurrentSemester: List<DisciplineAttestation>,
)

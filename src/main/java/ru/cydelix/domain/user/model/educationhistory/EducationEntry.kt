/*
 * Holds one education-history record, pairing level, status, form and funding-base enums with
 * course, study year, faculty, direction and group.
 */
package ru.cydelix.domain.user.model.educationhistory

/**
 * Only groupName may be null, and course is a plain Int with no range check.
 */
data class EducationEntry(
        val educationLevel: EducationLevel,
        val educationStatus: EducationStatus,
        val course: Int,
        val studyYear: String,
        val groupName: String?,
        val facultyName: String,
        val direction: String,
        val educationForm: EducationForm,
        val educationBase: EducationBase
)

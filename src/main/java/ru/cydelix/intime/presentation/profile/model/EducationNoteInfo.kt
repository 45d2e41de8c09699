/*
 * Describes one education record for display and maps two domain types, credit-book attestation
 * info and education history entries, onto it. Both mappers copy text fields and course as they
 * are. They turn level and status into resource ids through the same extension functions, so
 * records from either source render alike.
 */
package ru.cydelix.intime.presentation.profile.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.cydelix.domain.user.model.CreditBookAttestationInfo
import ru.cydelix.domain.user.model.educationhistory.EducationEntry
import ru.cydelix.intime.presentation.common.extensions.getDisplayNameRes
import ru.cydelix.intime.presentation.common.extensions.getTextColorRes

data class EducationNoteInfo(
    val faculty: String,
    val group: String?,
    val direction: String,
    val course: Int,
    @StringRes val educationLevel: Int,
    val educationStatus: Int,
    @ColorRes val educationStatusColor: Int
)

fun CreditBookAttestationInfo.toEducationNote(): EducationNoteInfo {
    return EducationNoteInfo(
        faculty = faculty,
        group = group,
        direction = direction,
        course = course,
        educationLevel = educationLevel.getDisplayNameRes(),
        educationStatus = educationStatus.getDisplayNameRes(),
        educationStatusColor = educationStatus.getTextColorRes()
    )
}

/**
 * Unlike the attestation mapper, faculty and group are read from facultyName and groupName.
 */
fun EducationEntry.toEducationNote(): EducationNoteInfo {
    return EducationNoteInfo(
        faculty = facultyName,
        group = groupName,
        direction = direction,
        course = course,
        educationLevel = educationLevel.getDisplayNameRes(),
        educationStatus = educationStatus.getDisplayNameRes(),
        educationStatusColor = educationStatus.getTextColorRes()
    )
}

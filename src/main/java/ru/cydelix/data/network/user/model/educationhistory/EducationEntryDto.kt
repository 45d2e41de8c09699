/*
 * Defines a serializable network model of one education record and maps it to the domain
 * EducationEntry, converting four string fields into domain enums by exact constant name.
 */
package ru.cydelix.data.network.user.model.educationhistory

import kotlinx.serialization.Serializable
import ru.cydelix.domain.user.model.educationhistory.EducationBase
import ru.cydelix.domain.user.model.educationhistory.EducationEntry
import ru.cydelix.domain.user.model.educationhistory.EducationForm
import ru.cydelix.domain.user.model.educationhistory.EducationLevel
import ru.cydelix.domain.user.model.educationhistory.EducationStatus

/**
 * groupName alone has a default, so it may be absent from the input; every other field is required
 * when deserializing.
 */
@Serializable
data class EducationEntryDto(
    val educationLevel: String,
    val status: String,
    val course: Int,
    val studyYear: String,
    val groupName: String? = null,
    val facultyName: String,
    val direction: String,
    val educationForm: String,
    val educationBase: String
)

/**
 * Each enum string must equal a constant name exactly, including case, or valueOf throws
 * IllegalArgumentException.
 */
fun EducationEntryDto.toDomain() : EducationEntry {
    return EducationEntry(
        educationLevel = EducationLevel.valueOf(educationLevel),
        educationStatus = EducationStatus.valueOf(status),
        course = course,
        studyYear = studyYear,
        groupName = groupName,
        facultyName = facultyName,
        direction = direction,
        educationForm = EducationForm.valueOf(educationForm),
        educationBase = EducationBase.valueOf(educationBase)
    )
}

package ru.cydelix.data.network.user.model.educationhistory

import kotlinx.serialization.Serializable

/**
 * Only groupName may be absent from the payload; any other missing field fails decoding.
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

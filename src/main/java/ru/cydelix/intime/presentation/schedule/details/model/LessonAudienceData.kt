/*
 * Describes a lesson's audience, with optional id, address and coordinates.
 */
package ru.cydelix.intime.presentation.schedule.details.model

data class LessonAudienceData(
    val id: String?,
    val name: String,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
) {

    /**
     * False whenever either latitude or longitude is null.
     */
    val hasCoordinates: Boolean
        get() = latitude != null && longitude != null
}

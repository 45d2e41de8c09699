package ru.cydelix.intime.presentation.profile.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * `educationStatus` also holds a string resource id from getDisplayNameRes. `group` may be null.
 */
data class EducationNoteInfo(
    val faculty: String,
    val group: String?,
    val direction: String,
    val course: Int,
    @StringRes val educationLevel: Int,
    val educationStatus: Int,
    @ColorRes val educationStatusColor: Int
)

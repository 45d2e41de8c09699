/*
 * Maps each education level to the string resource id of its display name.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.StringRes
import ru.cydelix.domain.user.model.educationhistory.EducationLevel
import ru.cydelix.intime.R

@StringRes
fun EducationLevel.getDisplayNameRes(): Int {
    // There is no else branch, so a new EducationLevel stops compilation here. UNSPECIFIED also
    // needs a label, since it gets its own string like every other level.
    return when (this) {
        EducationLevel.BACCALAUREATE -> R.string.education_level_baccalaureate
        EducationLevel.MAGISTRACY -> R.string.education_level_magistracy
        EducationLevel.POSTGRADUATE -> R.string.education_level_postgraduate
        EducationLevel.SPECIALTY -> R.string.education_level_speciality
        EducationLevel.DOCTORAL_PROGRAM -> R.string.education_level_doctoral_program
        EducationLevel.APPLICANT -> R.string.education_level_applicant
        EducationLevel.UNSPECIFIED -> R.string.education_level_unspecified
    }
}

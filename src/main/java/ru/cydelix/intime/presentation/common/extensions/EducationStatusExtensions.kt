/*
 * Gives each education status a display string id and a text color id. Both functions name every
 * status explicitly, so a new status must be added to each of them.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.cydelix.domain.user.model.educationhistory.EducationStatus
import ru.cydelix.intime.R

@StringRes
fun EducationStatus.getDisplayNameRes(): Int {
    return when (this) {
        EducationStatus.LEARNED -> R.string.education_status_learned
        EducationStatus.ALUMNUS -> R.string.education_status_alumnus
        EducationStatus.EXCLUDED -> R.string.education_status_excluded
        EducationStatus.ACADEMIC_LEAVE -> R.string.education_status_academic_leave
        EducationStatus.CREDIT_BOOK_IS_CLOSED -> R.string.education_status_credit_book_is_closed
        EducationStatus.LISTENER -> R.string.education_status_listener
        EducationStatus.UNSPECIFIED -> R.string.education_status_unspecified
    }
}

@ColorRes
fun EducationStatus.getTextColorRes(): Int {
    // Only LEARNED, ALUMNUS and EXCLUDED get accent colors. The other four statuses share shade_3,
    // so ACADEMIC_LEAVE and LISTENER, for example, look alike and can be told apart only by their
    // text.
    return when (this) {
        EducationStatus.LEARNED -> R.color.accent
        EducationStatus.ALUMNUS -> R.color.accent_green
        EducationStatus.EXCLUDED -> R.color.accent_red
        EducationStatus.ACADEMIC_LEAVE -> R.color.shade_3
        EducationStatus.CREDIT_BOOK_IS_CLOSED -> R.color.shade_3
        EducationStatus.LISTENER -> R.color.shade_3
        EducationStatus.UNSPECIFIED -> R.color.shade_3
    }
}

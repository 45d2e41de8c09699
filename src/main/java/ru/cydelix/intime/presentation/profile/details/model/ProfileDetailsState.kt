/*
 * Immutable state of the profile details screen. Every field has a default, so
 * ProfileDetailsState() is the starting state: loading, with no role, profile or data. Changes are
 * made by copying this object with new values.
 */
package ru.cydelix.intime.presentation.profile.details.model

import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.staff.StaffInfo
import ru.cydelix.intime.presentation.profile.model.AttestationListUi
import ru.cydelix.intime.presentation.profile.model.ExamInfo
import ru.cydelix.intime.presentation.profile.model.GradesStatisticInfo

data class ProfileDetailsState(
    val userRole: UserDetailsRole? = null,
    val isBothRolePossible: Boolean = false,
    val userInfo: UserProfile? = null,
    val attestationListUi: AttestationListUi? = null,
    val isNoMarks: Boolean = false,
    val gradesStatistic: List<GradesStatisticInfo>? = null,
    val exams: List<ExamInfo>? = null,
    val staffInfo: StaffInfo? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = true
)

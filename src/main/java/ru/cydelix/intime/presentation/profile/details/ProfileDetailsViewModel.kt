/*
 * Drives the profile details screen: it loads the user profile as a flow when created and on
 * request, and merges each successful result into ProfileDetailsState through a series of copy
 * steps. setUserData picks the role from credit-book entries and staff info. It then fills
 * education notes, grade statistics and exams in that order, and each step copies the latest state
 * so earlier fields survive. A failure only stores the throwable and stops loading, while tab
 * clicks, logout and analytics calls are separate entry points.
 */
package ru.cydelix.intime.presentation.profile.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ru.cydelix.domain.auth.LogoutUseCase
import ru.cydelix.domain.user.GetUserProfileUseCase
import ru.cydelix.domain.user.model.CreditBookAttestationInfo
import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.educationhistory.EducationStatus
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.profile.details.analytics.ProfileDetailsAnalyticsEvent
import ru.cydelix.intime.presentation.profile.details.model.ProfileDetailsAction
import ru.cydelix.intime.presentation.profile.details.model.ProfileDetailsState
import ru.cydelix.intime.presentation.profile.details.model.UserDetailsRole
import ru.cydelix.intime.presentation.profile.model.AttestationListUi
import ru.cydelix.intime.presentation.profile.model.GradesStatisticInfo
import ru.cydelix.intime.presentation.profile.model.StatisticType
import ru.cydelix.intime.presentation.profile.model.toEducationNote
import ru.cydelix.intime.presentation.profile.model.toExamInfo

internal class ProfileDetailsViewModel(
    private val getFullUserProfileUseCase: GetUserProfileUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val analyticsSender: AnalyticsSender,
) : StateViewModel<ProfileDetailsState, ProfileDetailsAction>(
    defaultState = ProfileDetailsState(),
) {

    /**
     * Loading starts as soon as the view model is built, so the screen gets data without calling
     * loadUserProfile itself; each later call launches another collection.
     */
    init {
        loadUserProfile()
    }

    fun onLogoutClicked() {
        // LogoutCompleted is posted only after logoutUseCase returns, so the screen reacts to a
        // finished logout rather than a started one.
        viewModelScope.launch {
            logoutUseCase()
            _event.postEvent(ProfileDetailsAction.LogoutCompleted)
        }
    }

    /**
     * Maps the tab position to a role: 0 is STUDENT, 1 is STAFF, and any other position, including
     * a negative one, sets userRole to null.
     */
    fun onTabLayoutClicked(activeTabItemPosition: Int) {
        _state.value = _state.value?.copy(
            userRole = when (activeTabItemPosition) {
                0 -> UserDetailsRole.STUDENT
                1 -> UserDetailsRole.STAFF
                else -> null
            },
        )
    }

    fun loadUserProfile() {
        viewModelScope.launch {
            // Each emission is handled on its own, so a source that emits more than once reapplies
            // the whole profile each time.
            getFullUserProfileUseCase()
                .onStart {
                    // Runs before the first emission and clears any earlier error, so a retry
                    // shows loading instead of the old failure.
                    _state.value = _state.value?.copy(error = null, isLoading = true)
                }
                .collect { userProfile ->
                    userProfile.onSuccess { profile ->
                        _state.value = _state.value?.copy(isLoading = false)
                        // isLoading is already false here; setUserData then layers role, notes,
                        // grades and exams on top of that state.
                        setUserData(profile)
                    }
                    userProfile.onFailure { throwable ->
                        _state.value = _state.value?.copy(error = throwable, isLoading = false)
                    }
                }
        }
    }

    private fun setUserData(userProfile: UserProfile) {
        _state.value = _state.value?.copy(
            userRole = determineUserRole(userProfile),
            isBothRolePossible = isBothRolesPossible(userProfile),
            userInfo = userProfile,
            staffInfo = userProfile.staffInfo,
        )

        // Notes keep only LEARNED and ACADEMIC_LEAVE entries, while the exams below are built from
        // every entry whatever its status.
        val creditBooksInfo = userProfile.attestationInfo
        setEducationNotes(
            attestationInfo = creditBooksInfo.filter {
                it.educationStatus == EducationStatus.LEARNED ||
                    it.educationStatus == EducationStatus.ACADEMIC_LEAVE
            },
            hasArchiveNotes = userProfile.hasArchiveEducationEntries,
        )
        // Grades come only from the first LEARNED entry. If there is none, isNoMarks and
        // gradesStatistic keep their previous values.
        creditBooksInfo
            .firstOrNull { it.educationStatus == EducationStatus.LEARNED }
            ?.let { currentPerformance ->
                setGrades(currentPerformance)
            }
        setExams(userProfile.attestationInfo)
    }

    /**
     * Student wins when both checks pass: a profile with entries and staffInfo gets STUDENT, and
     * isBothRolePossible is true so the tab can switch to STAFF.
     */
    private fun determineUserRole(profile: UserProfile): UserDetailsRole {
        return when {
            isStudentRole(profile) -> UserDetailsRole.STUDENT
            isStaffRole(profile) -> UserDetailsRole.STAFF
            else -> UserDetailsRole.NO_ROLE
        }
    }

    /**
     * Archive entries alone count as a student role, even when the attestation list is empty.
     */
    private fun isStudentRole(profile: UserProfile): Boolean {
        return profile.attestationInfo.isNotEmpty() || profile.hasArchiveEducationEntries
    }

    private fun isStaffRole(profile: UserProfile): Boolean {
        return profile.staffInfo != null
    }

    private fun isBothRolesPossible(profile: UserProfile): Boolean {
        return isStudentRole(profile) && isStaffRole(profile)
    }

    private fun setEducationNotes(
        attestationInfo: List<CreditBookAttestationInfo>,
        hasArchiveNotes: Boolean,
    ) {
        _state.value = _state.value
            ?.copy(
                attestationListUi = AttestationListUi(
                    hasArchiveNotes = hasArchiveNotes,
                    educationNotes = attestationInfo.map { it.toEducationNote() },
                ),
            )
    }

    private fun setGrades(attestationInfo: CreditBookAttestationInfo) {
        _state.value = _state.value?.copy(
            isNoMarks = attestationInfo.hasMarks.not(),
            gradesStatistic = getStatistics(attestationInfo),
        )
    }

    /**
     * Builds up to three rows: last-semester average, overall average and excellent sessions in a
     * row. Both average rows are added whenever any field is non-null; a null average then gets a
     * percentage of 0.
     */
    private fun getStatistics(attestationInfo: CreditBookAttestationInfo): List<GradesStatisticInfo> {
        // Если с сервера не пришло ни одного значения статистики, скрываем этот блок
        if (isNoStatistics(attestationInfo)) return emptyList()

        val result = mutableListOf<GradesStatisticInfo>()
        // Averages are scaled against MAX_AVERAGE_MARK; for example, an average of 4.5 gives a
        // ratio of 4.5 / 5 = 0.9 before getGradePercentage scales it.
        result += GradesStatisticInfo(
            statisticType = StatisticType.AVERAGE_FOR_SEMESTER,
            grade = attestationInfo.averageMarkForLastSemester,
            percentage = getGradePercentage(
                currentValue = attestationInfo.averageMarkForLastSemester,
                maxValue = MAX_AVERAGE_MARK,
            )
        )
        result += GradesStatisticInfo(
            statisticType = StatisticType.AVERAGE_TOTALLY,
            grade = attestationInfo.averageMark,
            percentage = getGradePercentage(
                currentValue = attestationInfo.averageMark,
                maxValue = MAX_AVERAGE_MARK,
            )
        )
        // A null count is treated as 0, so this row appears only for at least one excellent
        // session; its percentage compares the count to sessionsPassed, so 3 of 6 gives a ratio of
        // 0.5.
        if ((attestationInfo.excellentSessions ?: 0) > 0) {
            result += GradesStatisticInfo(
                statisticType = StatisticType.EXCELLENT_SEMESTER_IN_ROW,
                grade = attestationInfo.excellentSessions?.toFloat(),
                percentage = getGradePercentage(
                    currentValue = attestationInfo.excellentSessions?.toFloat(),
                    maxValue = attestationInfo.sessionsPassed
                )
            )
        }
        return result
    }

    private fun isNoStatistics(attestationInfo: CreditBookAttestationInfo): Boolean {
        return attestationInfo.averageMarkForLastSemester == null &&
            attestationInfo.averageMark == null &&
            attestationInfo.sessionsPassed == null &&
            attestationInfo.excellentSessions == null
    }

    /**
     * Returns 0 when either value is missing or maxValue is 0, which avoids dividing by zero;
     * otherwise currentValue / maxValue is multiplied by AppConstants.HUNDRED_PERCENT and rounded
     * to the nearest Int.
     */
    private fun getGradePercentage(currentValue: Float?, maxValue: Int?): Int {
        return if (currentValue == null || maxValue == null || maxValue == 0) {
            0
        } else {
            (currentValue / maxValue * AppConstants.HUNDRED_PERCENT).roundToInt()
        }
    }

    /**
     * Joins the current-semester disciplines of all entries in list order and converts each with
     * toExamInfo; an empty attestation list gives an empty exam list.
     */
    private fun setExams(creditBooksInfo: List<CreditBookAttestationInfo>) {
        _state.value = _state.value?.copy(
            exams = creditBooksInfo.flatMap { creditBookAttestationInfo ->
                creditBookAttestationInfo.disciplinesForCurrentSemester.map { discipline ->
                    discipline.toExamInfo()
                }
            },
        )
    }

    /**
     * These three handlers only send an analytics event and change no state.
     */
    fun onOpenEducationHistory() {
        analyticsSender.send(ProfileDetailsAnalyticsEvent.OpenEducationHistory)
    }

    fun onOpenEducationAllMarks() {
        analyticsSender.send(ProfileDetailsAnalyticsEvent.OpenEducationAllMarks)
    }

    fun onOpenEducationUpcomingExams() {
        analyticsSender.send(ProfileDetailsAnalyticsEvent.OpenEducationUpcomingExams)
    }

    private companion object {
        /**
         * The same constant is the divisor for both averages, so changing it shifts both
         * percentages.
         */
        @Deprecated(message = "Subject to rework after gain access to backend data")
        const val MAX_AVERAGE_MARK = 5
    }
}

@file:JvmName("CreditBookAttestationInfoDtoKt")

package ru.cydelix.data.network.user.model

import ru.cydelix.domain.user.model.CreditBookAttestationInfo
import ru.cydelix.domain.user.model.educationhistory.EducationLevel
import ru.cydelix.domain.user.model.educationhistory.EducationStatus

/**
 * Maps field by field. The disciplines list keeps the server's order.
 */
internal fun CreditBookAttestationInfoDto.toDomain(): CreditBookAttestationInfo =
    CreditBookAttestationInfo(
        id = id,
        creditBookNumber = creditBookNumber,
        faculty = faculty,
        group = group,
        direction = direction,
        educationLevel = EducationLevel.valueOf(educationLevel),
        educationStatus = EducationStatus.valueOf(educationStatus),
        course = course,
        averageMarkForLastSemester = averageMarkForLastSemester,
        averageMark = averageMark,
        sessionsPassed = sessionsPassed,
        excellentSessions = excellentSessions,
        hasMarks = hasMarks,
        disciplinesForCurrentSemester = disciplinesForCurrentSemester.map { it.toDomain() },
    )

@file:JvmName("ExamInfoKt")

package ru.cydelix.intime.presentation.profile.model

import ru.cydelix.domain.user.model.discipline.DisciplineAttestation
import ru.cydelix.intime.presentation.common.extensions.getDisplayNameRes

/**
 * `name` passes through unchanged; `type` is the display-name resource of `controlOrLoadType`.
 */
fun DisciplineAttestation.toExamInfo(): ExamInfo {
    return ExamInfo(
        name = name,
        type = controlOrLoadType.getDisplayNameRes()
    )
}

/*
 * Pairs an exam's name with a string resource id for its control or load type, mapped from a
 * discipline attestation. It implements Serializable, so it can be put into a Bundle.
 */
package ru.cydelix.intime.presentation.profile.model

import androidx.annotation.StringRes
import java.io.Serializable
import ru.cydelix.domain.user.model.discipline.DisciplineAttestation
import ru.cydelix.intime.presentation.common.extensions.getDisplayNameRes

data class ExamInfo(
    val name: String,
    @StringRes val type: Int
) : Serializable {

}

fun DisciplineAttestation.toExamInfo(): ExamInfo {
    return ExamInfo(
        name = name,
        type = controlOrLoadType.getDisplayNameRes()
    )
}

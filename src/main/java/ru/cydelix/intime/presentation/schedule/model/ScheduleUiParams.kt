/*
 * Schedule identity and display parameters made Parcelable, with @Parcelize generating the
 * serialization code so they can be stored in a Bundle.
 */
package ru.cydelix.intime.presentation.schedule.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cydelix.domain.schedule.model.ScheduleType

@Parcelize
data class ScheduleUiParams(
    val id: String,
    val type: ScheduleType,
    val name: String,
    val isBackArrowVisible: Boolean,
) : Parcelable

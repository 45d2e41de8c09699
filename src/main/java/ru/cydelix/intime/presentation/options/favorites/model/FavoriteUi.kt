/*
 * Holds one favorite for display; fromDomain copies a ScheduleUnit, turning its primaryUnitName
 * into the name and its usedInCombinedSchedule flag into isSelected.
 */
package ru.cydelix.intime.presentation.options.favorites.model

import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

data class FavoriteUi(
    val id: String,
    val name: CharSequence,
    val type: ScheduleType,
    val isSelected: Boolean
) {
    companion object {
        fun fromDomain(data: ScheduleUnit): FavoriteUi {
            return FavoriteUi(
                data.id,
                data.primaryUnitName,
                data.type,
                data.usedInCombinedSchedule
            )
        }
    }
}

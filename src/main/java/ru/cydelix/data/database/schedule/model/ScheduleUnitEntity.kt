/*
 * Stores a ScheduleUnit as one row of ScheduleUnitTable and converts it back. All seven fields are
 * copied one to one in both directions, so a round trip keeps every value, including null
 * secondary fields.
 */
package ru.cydelix.data.database.schedule.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

/**
 * The id is the primary key, so upserting a unit with an existing id replaces that row. Room
 * stores the two Boolean flags as integers 0 and 1, which the DAO's "= 1" filters compare against.
 */
@Entity(tableName = "ScheduleUnitTable")
data class ScheduleUnitEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    val type: ScheduleType,
    val primaryUnitName: String,
    val secondaryUnitName: String?,
    val secondaryUnitId: String?,
    val isMainUserScheduleUnit: Boolean,
    val usedInCombinedSchedule: Boolean
) {

    fun toDomain(): ScheduleUnit {
        return ScheduleUnit(
            id = id,
            type = type,
            primaryUnitName = primaryUnitName,
            secondaryUnitName = secondaryUnitName,
            secondaryUnitId = secondaryUnitId,
            isMainUserScheduleUnit = isMainUserScheduleUnit,
            usedInCombinedSchedule = usedInCombinedSchedule
        )
    }

    companion object {
        /**
         * Copies the flags as given. Marking a unit as main here does not clear the flag on
         * another row that already has it.
         */
        fun fromDomain(data: ScheduleUnit): ScheduleUnitEntity {
            return ScheduleUnitEntity(
                id = data.id,
                type = data.type,
                primaryUnitName = data.primaryUnitName,
                secondaryUnitName = data.secondaryUnitName,
                secondaryUnitId = data.secondaryUnitId,
                isMainUserScheduleUnit = data.isMainUserScheduleUnit,
                usedInCombinedSchedule = data.usedInCombinedSchedule
            )
        }
    }

}

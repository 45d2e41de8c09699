package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.schedule.model.ScheduleColumn

@Serializable
data class ScheduleColumnDto(
    val date: String,
    val lessons: List<ScheduleGridDto>,

    ) {
    fun toDomain(): ScheduleColumn {
        // Keeps lesson order as received; empty lessons give an empty column.
        return ScheduleColumn(date, lessons.map { it.toDomain() })
    }
}

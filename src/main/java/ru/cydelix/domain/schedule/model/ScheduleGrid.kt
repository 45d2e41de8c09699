/*
 * Serializable entry for one lesson in a grid, joining its timing, lesson number, id, title and
 * ClassType with the groups, professor and audience involved.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

/**
 * Every field is required here; unlike ClassInfo, which holds times as strings, start and end are
 * plain Ints.
 */
data class ScheduleGrid(
    val type: String,
    val starts: Int,
    val ends: Int,
    val lessonNumber: Int,
    val id: String,
    val title: String,
    val lessonType: ClassType,
    val groups: List<Group>,
    val professor: Professor,
    val audience: AudienceWithBuilding,
): Serializable

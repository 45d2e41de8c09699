/*
 * Flat, immutable description of one class: index, start and end times as strings, type, group
 * number, title, teacher and place.
 */
package ru.cydelix.domain.schedule.model

data class ClassInfo(
    val index: Int,
    val timeStart: String,
    val timeEnd: String,
    val type: ClassType,
    val group: Int,
    val name: String,
    val teacherName: String,
    val place: String,
)

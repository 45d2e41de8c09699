/*
 * Pairs a lesson's number with its start and end values.
 */
package ru.cydelix.intime.presentation.schedule.details.model

data class LessonTimeData(
    val starts: Int,
    val ends: Int,
    val lessonNumber: Int,
)

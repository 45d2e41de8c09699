/*
 * Callback for reporting whether the schedule has any lessons to show.
 */
package ru.cydelix.intime.presentation.schedule

interface LessonsListener {

    fun onHasLessons(hasLessons: Boolean)
}

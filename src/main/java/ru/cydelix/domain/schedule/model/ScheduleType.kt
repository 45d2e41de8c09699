/*
 * Enumerates three schedule kinds: group, professor and audience.
 */
package ru.cydelix.domain.schedule.model

enum class ScheduleType {
    GROUP,
    PROFESSOR,
    AUDIENCE,
}

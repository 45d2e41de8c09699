package ru.cydelix.domain.schedule.model

/**
 * Kinds of scheduled class; OTHER is declared first, so its ordinal is zero.
 */
enum class ClassType {
    OTHER,
    LECTURE,
    SEMINAR,
    PRACTICE,
    LABORATORY,
    INDIVIDUAL,
    CONTROL_POINT,
    TEST,
    LESSON,
    DIFFERENTIAL_CREDIT,
    CREDIT,
    EXAM,
    CONSULTATION,
    BOOKING,
}

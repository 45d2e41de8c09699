package ru.cydelix.domain.user.model.educationhistory

/**
 * Содержит список возможных источников финансирования для человека, обучающемся в государственном университете Томска.
 */
enum class EducationBase {
    BUDGETARY, // бюджет ("Бюджет")
    PAID, // договор ("Договор")
    TARGETED, // целевое ("Целевое")
    /**
     * Keeps educationBase non-null when none of the three applies.
     */
    UNSPECIFIED // не определено ("Не определено")
}

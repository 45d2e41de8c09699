package ru.cydelix.domain.user.model.educationhistory

/**
 * Содержит список возможных форм обучения для человека, обучающемся в государственном университете Томска.
 */
enum class EducationForm {
    FULL_TIME, // очная ("Очное")
    EXTRAMURAL, // заочная ("Очно-заочное")
    PART_TIME, // заочно ("Заочное")
    /**
     * Keeps educationForm non-null when no form is given.
     */
    UNSPECIFIED //  не определено ("Не указано")
}

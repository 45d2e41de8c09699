package ru.cydelix.domain.user.model.educationhistory

/**
 * Список возможных EducationStatus
 * [LEARNED] не имеет значение на сайте
 * [ALUMNUS] - "Выпущен"
 * [EXCLUDED] - "Отчислен"
 * [ACADEMIC_LEAVE] - Академический отпуск
 * [CREDIT_BOOK_IS_CLOSED] - "Зачетная книга закрыта", "Зачетка закрыта"
 * [LISTENER] - "Слушатель"
 * [UNSPECIFIED] - не указано значение
 */
enum class EducationStatus {
    /**
     * The only status without a site label.
     */
    LEARNED,
    ALUMNUS,
    EXCLUDED,
    ACADEMIC_LEAVE,
    CREDIT_BOOK_IS_CLOSED,
    LISTENER,
    /**
     * Keeps educationStatus non-null when no status is given.
     */
    UNSPECIFIED
}

package ru.cydelix.domain.user.model.educationhistory

/**
 * Содержит список возможных уровней образования для человека из множества факультетов государственного университета Томска.
 *
[BACCALAUREATE]-> "Бакалавриат",
[SPECIALTY] -> "Специалитет",
[POSTGRADUATE] -> "Аспирантура",
[MAGISTRACY] -> "Магистратура"
[DOCTORAL_PROGRAM] -> "Докторантура"
[APPLICANT] -> "Соискатель"
[UNSPECIFIED] -> значние не указано
 */
enum class EducationLevel {
    /**
     * Declaration order differs from the doc comment list, so match entries by name, not position.
     */
    BACCALAUREATE,
    MAGISTRACY,
    POSTGRADUATE,
    SPECIALTY,
    DOCTORAL_PROGRAM,
    APPLICANT,
    UNSPECIFIED}

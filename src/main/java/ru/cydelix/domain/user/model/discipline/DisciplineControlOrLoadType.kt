package ru.cydelix.domain.user.model.discipline

//Вид контроля или нагрузки
enum class DisciplineControlOrLoadType {
    /**
     * One enum covers both teaching load kinds, such as lectures and seminars, and assessment
     * kinds, such as exams and credits, because DisciplineAttestation holds them in a single
     * non-null field.
     */
    LABORATORY, // лабораторная работа
    SEMINAR, // семинарские занятия
    PRACTICAL_EXERCISES, // практические занятия
    RESEARCH_AND_DEVELOPMENT_AUDIENCE, // ниро в трудоемкости аудиторной нагрузки
    LECTURES, // лекции
    CONTROL, // контроль
    CONSULTATION, // консультация
    ACADEMIC_PRACTICE, // учебная практика
    INDEPENDENT_WORK, // самостоятельная работа
    REVIEWING, // рецензирование
    WORK_PRACTICE, // практика рабочая
    PRE_DIPLOMA_PRACTICE, // практика преддипломная
    PRACTICE, // практика
    PEDAGOGICAL_PRACTICE, // практика педагогическая
    RESEARCH_AND_DEVELOPMENT_SR, // НиРС (самостоятельная работа)
    COURSEWORK_CLASS, // курсовое проектирование ауд. нагрузка
    MANAGEMENT_OF_EDUCATIONAL_METHODICAL_WORK_OF_FACULTY, // Руководство учебно-методической работой факультета
    MANAGEMENT_OF_PEDAGOGICAL_WORK_OF_FACULTY, // Руководство педагогической работой факультета
    MANAGEMENT_OF_EDUCATIONAL_WORK_OF_FACULTY, // Руководство воспитательной работой факультета
    MEMBER_OF_EDUCATION_METHODICAL_COMMISSION_OF_FACULTY, // Член учебно-методической комиссии факультета
    MEMBER_OF_ACADEMIC_COUNCIL_OF_FACULTY, // Член ученого совета факультета
    MEMBER_OF_COMPETITION_COMMISSION_OF_FACULTY, // Член конкурсной комиссии факультета
    HEAD_OF_DEPARTMENT, // Заведующий кафедрой (вид контроля или нагрузки)
    RESPONSIBLE_FOR_E_LEARNING_OF_FACULTY, // Ответственный за е-learning факультета
    /**
     * VKR and VKR_PROTECTION are separate entries, as are EGE and EGE_SECOND_WAVE, so matching one
     * never matches the other.
     */
    VKR, // ВКР (вид контроля или нагрузки)
    GAK, // ГАК
    STATE_EXAM, // Государственный экзамен (вид контроля или нагрузки)
    DIFFERENTIATED_CREDIT, // Дифференцированный зачет (вид контроля или нагрузки)
    EGE, // ЕГЭ
    EGE_SECOND_WAVE, // ЕГЭ (вторая волна)
    /**
     * CREDIT_MORE_LECTURES and EXAM_MORE_LECTURES are distinct from CREDIT and EXAM, so any check
     * for a credit or an exam must list both.
     */
    CREDIT, // Зачет (вид контроля или нагрузки)
    CREDIT_MORE_LECTURES, // Зачет более лекции (вид контроля или нагрузки)
    VKR_PROTECTION, // Защита ВКР
    PRACTICE_REPORT_PROTECTION, // Защита производственной практики
    INDIVIDUAL_ACHIEVEMENT, // Индивидуальное достижение
    CANDIDATE_EXAM, // Кандидатский экзамен
    COURSEWORK, // Курсовая работа (вид контроля)
    COURSE_PROJECT, // Курсовой проект (вид контроля)
    NIR, // НИР (вид контроля или нагрузки)
    DISSERTATION_REPORT, // Отчет диссертанта
    PROFESSIONAL_CHALLENGE, // Профессиональное испытание
    ABSTRACT, // Реферат (вид контроля)
    SESSION, // Сессия (вид контроля или нагрузки)
    INTERVIEW, // Собеседование (вид контроля или нагрузки)
    CREATIVE_CHALLENGE, // Творческое испытание
    EXAM, // Экзамен (вид контроля или нагрузки)
    EXAM_MORE_LECTURES, // Экзамен более лекции (вид контроля или нагрузки)
}

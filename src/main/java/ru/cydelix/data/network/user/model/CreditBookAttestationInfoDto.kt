package ru.cydelix.data.network.user.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.user.model.CreditBookAttestationInfo
import ru.cydelix.domain.user.model.educationhistory.EducationLevel
import ru.cydelix.domain.user.model.educationhistory.EducationStatus

/**
 * Модель зачетной книжки
 *
 * @property id id зачетной книжки
 * @property creditBookNumber Номер зачетной книжки
 * @property faculty Факультет
 * @property group Название группы
 * @property direction Направление
 * @property educationLevel Уровень образования
 * @property educationStatus Статус образования
 * @property course Курс
 * @property averageMarkForLastSemester Средний балл за последний семестр
 * @property averageMark Средний общий балл
 * @property sessionsPassed Количество пройденных сессий
 * @property excellentSessions Количество сессий "на отлично"
 * @property hasMarks есть ли хотя бы одна оценка
 * @property disciplinesForCurrentSemester список дисциплин для текущего семестра
 */
@Serializable
data class CreditBookAttestationInfoDto(
    val id: String,
    val creditBookNumber: String,
    val faculty: String,
    val group: String? = null,
    val direction: String,
    val educationLevel: String,
    val educationStatus: String,
    val course: Int,
    val averageMarkForLastSemester: Float? = null,
    val averageMark: Float? = null,
    val sessionsPassed: Int? = null,
    val excellentSessions: Int? = null,
    val hasMarks: Boolean,
    val disciplinesForCurrentSemester: List<DisciplineAttestationDto>
)

/**
 * Maps field by field. The disciplines list keeps the server's order.
 */
internal fun CreditBookAttestationInfoDto.toDomain(): CreditBookAttestationInfo =
    CreditBookAttestationInfo(
        id = id,
        creditBookNumber = creditBookNumber,
        faculty = faculty,
        group = group,
        direction = direction,
        educationLevel = EducationLevel.valueOf(educationLevel),
        educationStatus = EducationStatus.valueOf(educationStatus),
        course = course,
        averageMarkForLastSemester = averageMarkForLastSemester,
        averageMark = averageMark,
        sessionsPassed = sessionsPassed,
        excellentSessions = excellentSessions,
        hasMarks = hasMarks,
        disciplinesForCurrentSemester = disciplinesForCurrentSemester.map { it.toDomain() },
    )

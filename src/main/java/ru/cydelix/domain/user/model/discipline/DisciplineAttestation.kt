package ru.cydelix.domain.user.model.discipline

//аттестации дисциплины
data class DisciplineAttestation(
    val id: String,
    val name: String,
    val controlOrLoadType: DisciplineControlOrLoadType,
    val type: DisciplineType,
    val attestationDate: String?,
    val mark: DisciplineMark,
    val examinerNames: List<String>
)

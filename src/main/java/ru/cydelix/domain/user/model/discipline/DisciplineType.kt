package ru.cydelix.domain.user.model.discipline

enum class DisciplineType {
    CORRECTING, // корректирующая
    PRIMARY, // первичная
    RECREDIT, // перезачет
    RETAKE, // пересдача
    RETAKE_WITH_COMMISSION, // пересдача с комиссией
    /**
     * Lets DisciplineAttestation.type stay non-null when the kind is not known.
     */
    UNKNOWN, // неизвестно
}

/*
 * Converts professors between this serializable storage record and the domain Professor, copying
 * id, fullName and shortName unchanged in both directions.
 */
package ru.cydelix.data.database.userdata.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.professor.model.Professor

/**
 * Property names serve as the serialized keys, so renaming one can stop previously stored data
 * from decoding.
 */
@Serializable
data class ProfessorDb(
    val id: String,
    val fullName: String,
    val shortName: String
) {
    fun toDomain(): Professor {
        return Professor(
            id = id,
            fullName = fullName,
            shortName = shortName
        )
    }

    companion object {
        fun fromDomain(data: Professor): ProfessorDb {
            return ProfessorDb(
                id = data.id,
                fullName = data.fullName,
                shortName = data.shortName
            )
        }
    }
}

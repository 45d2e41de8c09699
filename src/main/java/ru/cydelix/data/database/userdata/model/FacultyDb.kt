package ru.cydelix.data.database.userdata.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.faculty.model.Faculty

/**
 * Property names are the serialized keys, so renaming one stops already stored data from decoding.
 */
@Serializable
data class FacultyDb(
    val id: String,
    val name: String,
    val color: String,
    val avatar: String
) {

    fun toDomain() = Faculty(id = id, name = name, color = color, avatar = avatar)

    companion object {
        fun fromDomain(data: Faculty) = FacultyDb(
            id = data.id,
            name = data.name,
            color = data.color,
            avatar = data.avatar
        )
    }
}

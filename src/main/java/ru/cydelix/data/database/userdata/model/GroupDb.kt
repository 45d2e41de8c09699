/*
 * Holds a Group in serializable form for storage, mapping id, name and the subgroup flag by name
 * to and from the domain model.
 */
package ru.cydelix.data.database.userdata.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.group.model.Group

@Serializable
data class GroupDb(
    val id: String,
    val name: String,
    val isSubgroup: Boolean
) {

    fun toDomain() = Group(id = id, name = name, isSubgroup = isSubgroup)

    companion object {
        fun fromDomain(data: Group) =
            GroupDb(id = data.id, name = data.name, isSubgroup = data.isSubgroup)
    }
}

/*
 * Wraps professors, groups, buildings, audiences and faculties into one item model for choice
 * screens, each keeping an id, a display name and the search query it was built under. Plain
 * entities map to SingleTextData, while faculties map to TextWithImageData, which also keeps color
 * and avatar strings. Each factory copies fields straight from the domain object and attaches the
 * given query unchanged.
 */
package ru.cydelix.intime.presentation.choose.common.model

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.building.model.Building
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

/**
 * Being sealed, a when over ChooseData is exhaustive with its two subclasses, so adding a third
 * forces every such when to handle it.
 */
sealed class ChooseData {
    abstract val id: String
    abstract val name: String
    abstract val searchQuery: String?

    data class SingleTextData(
        override val id: String,
        override val name: String,
        override val searchQuery: String?
    ) : ChooseData() {
        companion object {
            /**
             * Professors use fullName as the display name, unlike the other factories, which take
             * name.
             */
            fun fromTeacherDomain(professor: Professor, searchQuery: String?) = SingleTextData(
                id = professor.id,
                name = professor.fullName,
                searchQuery = searchQuery
            )

            fun fromGroupDomain(group: Group, searchQuery: String?) = SingleTextData(
                id = group.id,
                name = group.name,
                searchQuery = searchQuery
            )

            fun fromBuildingDomain(building: Building, searchQuery: String?) = SingleTextData(
                id = building.id,
                name = building.name,
                searchQuery = searchQuery
            )

            fun fromAudienceDomain(audience: Audience, searchQuery: String?) = SingleTextData(
                id = audience.id,
                name = audience.name,
                searchQuery = searchQuery
            )
        }
    }

    data class TextWithImageData(
        override val id: String,
        override val name: String,
        override val searchQuery: String?,
        val color: String,
        val avatar: String
    ) : ChooseData() {
        companion object {
            fun fromFacultyDomain(faculty: Faculty, searchQuery: String?) = TextWithImageData(
                id = faculty.id,
                name = faculty.name,
                color = faculty.color,
                avatar = faculty.avatar,
                searchQuery = searchQuery
            )
        }
    }
}

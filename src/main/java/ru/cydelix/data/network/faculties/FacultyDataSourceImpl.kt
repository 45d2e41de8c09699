/*
 * Implements the domain faculty data source by calling FacultyApi and turning each returned DTO
 * into its domain model, keeping list order.
 */
package ru.cydelix.data.network.faculties

import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group

class FacultyDataSourceImpl(
    private val facultyApi: FacultyApi
) : FacultyDataSource {

    /**
     * Network or decoding failures from the API reach the caller unchanged, since nothing is
     * caught here.
     */
    override suspend fun getFaculties(): List<Faculty> =
        facultyApi.getFaculties().map { it.toDomain() }

    override suspend fun getGroupsByFacultyId(facultyId: String): List<Group> =
        facultyApi.getGroups(facultyId).map { it.toDomain() }

}

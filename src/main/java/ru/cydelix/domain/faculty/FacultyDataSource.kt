/*
 * Declares the suspend source that loads faculties and the groups belonging to one faculty.
 */
package ru.cydelix.domain.faculty

import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group

interface FacultyDataSource {

    suspend fun getFaculties(): List<Faculty>

    suspend fun getGroupsByFacultyId(facultyId: String): List<Group>
}

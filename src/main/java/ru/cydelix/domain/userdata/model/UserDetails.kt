/*
 * Describes a user's details as one of two cases, a group paired with its faculty or a professor,
 * and the sealed hierarchy implements java.io.Serializable.
 */
package ru.cydelix.domain.userdata.model

import java.io.Serializable
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

@Deprecated(message = "Use ScheduleUnit")
sealed class UserDetails : Serializable {
    data class GroupDetails(
        val group: Group,
        val faculty: Faculty,
    ) : UserDetails()

    data class ProfessorDetails(
        val professor: Professor,
    ) : UserDetails()
}

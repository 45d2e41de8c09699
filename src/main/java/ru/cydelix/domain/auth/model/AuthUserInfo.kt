/*
 * Holds the group, faculty and professor known for a logged-in user; each may be null and defaults
 * to null.
 */
package ru.cydelix.domain.auth.model

import java.io.Serializable
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

data class AuthUserInfo(
    val group: Group? = null,
    val faculty: Faculty? = null,
    val professor: Professor? = null
): Serializable

/*
 * A login choice is either a faculty with its group or a professor. It is Java-serializable, which
 * also needs Faculty, Group and Professor to be serializable.
 */
package ru.cydelix.intime.presentation.login.model

import java.io.Serializable

import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

sealed class LoginInfo : Serializable {
    data class LoginAsStudentInfo(val faculty: Faculty, val group: Group) : LoginInfo(), Serializable
    data class LoginAsProfessorInfo(val professor: Professor) : LoginInfo(), Serializable
}

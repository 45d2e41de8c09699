/*
 * Supplies the professor list through a suspending call, which the flow use case wraps.
 */
package ru.cydelix.domain.professor

import ru.cydelix.domain.professor.model.Professor

interface ProfessorDataSource {
    suspend fun getProfessors(): List<Professor>
}

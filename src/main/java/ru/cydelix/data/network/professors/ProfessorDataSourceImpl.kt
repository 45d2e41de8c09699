/*
 * Loads professors through the API and converts each wire object to the domain model.
 */
package ru.cydelix.data.network.professors

import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.domain.professor.ProfessorDataSource
import ru.cydelix.domain.professor.model.Professor

class ProfessorDataSourceImpl(private val professorApi: ProfessorApi) : ProfessorDataSource {

    /**
     * The list keeps the server's order and length, one domain item per DTO.
     */
    override suspend fun getProfessors(): List<Professor> =
        professorApi.getProfessors().map { it.toDomain() }
}

/*
 * Wraps the data source's suspending professor fetch in a cold flow. Each collection calls the
 * data source again and emits exactly one success result.
 */
package ru.cydelix.domain.professor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.professor.model.Professor

internal class GetProfessorsUseCaseImpl(
    private val professorDataSource: ProfessorDataSource,
) : GetProfessorsUseCase {
    override fun execute(): Flow<Result<List<Professor>>> = flow {
        // An exception thrown by getProfessors propagates to the collector instead of becoming a
        // Result.failure.
        professorDataSource.getProfessors()
            .let { professors -> emit(Result.success(professors)) }
    }
}

/*
 * Wraps one faculty fetch in a cold flow, which runs the fetch again on each collection and emits
 * a single success result.
 */
package ru.cydelix.domain.faculty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.faculty.model.Faculty

class GetFacultiesUseCaseImpl(
    private val facultyDataSource: FacultyDataSource
) : GetFacultiesUseCase {

    override fun execute(): Flow<Result<List<Faculty>>> = flow {
        // Exceptions thrown here are not caught, so they reach the collector instead of becoming
        // Result.failure.
        val faculties = facultyDataSource.getFaculties()
        emit(Result.success(faculties))
    }
}

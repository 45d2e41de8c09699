/*
 * Fetches the groups for the given faculty id and emits them once as a success result.
 */
package ru.cydelix.domain.group

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.group.model.Group

class GetGroupsUseCaseImpl(
    private val facultyDataSource: FacultyDataSource
) : GetGroupsUseCase {
    override fun execute(param: String): Flow<Result<List<Group>>> = flow {
        // Exceptions from the data source are not caught here, so they reach the flow collector.
        val result = facultyDataSource.getGroupsByFacultyId(param)
        emit(Result.success(result))
    }
}

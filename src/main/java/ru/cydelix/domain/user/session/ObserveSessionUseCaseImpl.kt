/*
 * Passes the data source's session flow through, wrapping every emitted value in Result.success.
 */
package ru.cydelix.domain.user.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.cydelix.domain.user.session.model.Session

class ObserveSessionUseCaseImpl(
    private val sessionDataSource: SessionDataSource,
) : ObserveSessionUseCase {

    /**
     * A null session becomes a successful Result holding null, not a failure, so collectors must
     * check the value.
     */
    override fun execute(): Flow<Result<Session?>> {
        return sessionDataSource.observeSession()
            .map { session -> Result.success(value = session) }
    }
}

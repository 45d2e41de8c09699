/*
 * Clears sessions by delegating straight to the injected session data source.
 */
package ru.cydelix.domain.user.session

class ClearSessionsUseCaseImpl(
    private val sessionDataSource: SessionDataSource
): ClearSessionsUseCase {
    override suspend fun execute() {
        sessionDataSource.clearSessions()
    }
}

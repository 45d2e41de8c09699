/*
 * Runs the session migration by delegating directly to the data source's migrateToSession.
 */
package ru.cydelix.domain.user.session

class MigrateToSessionUseCaseImpl(
    private val sessionDataSource: SessionDataSource,
): MigrateToSessionUseCase {
    override suspend fun execute() {
        sessionDataSource.migrateToSession()
    }
}

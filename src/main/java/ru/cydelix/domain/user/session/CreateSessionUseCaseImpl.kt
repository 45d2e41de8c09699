/*
 * Builds a Session through Session.create and passes it to the data source's createSession.
 */
package ru.cydelix.domain.user.session

import ru.cydelix.domain.user.session.model.Session

class CreateSessionUseCaseImpl(
    private val sessionDataSource: SessionDataSource,
): CreateSessionUseCase {
    override suspend fun execute() {
        sessionDataSource.createSession(Session.create())
    }
}

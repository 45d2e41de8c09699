/*
 * Turns a token string into a logged-in session and emits the user's info as a success result.
 */
package ru.cydelix.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.user.session.model.Session

class LoginViaTsuAccountUseCaseImpl(
    private val authDataSource: AuthDataSource,
    private val sessionDataSource: SessionDataSource
) : LoginViaTsuAccountUseCase {
    override fun execute(param: String): Flow<Result<AuthUserInfo>> = flow {
        val tokenWithUserInfo = authDataSource.loginViaToken(param)
        // Old sessions are cleared only after login returns; if loginViaToken throws, the flow
        // fails instead of emitting a failure Result.
        sessionDataSource.clearSessions()
        val session = Session.create(tokenWithUserInfo.token.accessToken, tokenWithUserInfo.token.refreshToken)
        sessionDataSource.createSession(session)
        emit(Result.success(tokenWithUserInfo.authUserInfo))
    }
}

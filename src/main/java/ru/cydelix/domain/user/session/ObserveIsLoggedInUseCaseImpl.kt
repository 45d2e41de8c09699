/*
 * Exposes the data source's logged-in flow, wrapping each emitted Boolean in Result.success.
 */
package ru.cydelix.domain.user.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveIsLoggedInUseCaseImpl(
    private val sessionDataSource: SessionDataSource,
): ObserveIsLoggedInUseCase {

    /**
     * Upstream exceptions reach the collector as thrown errors, not as failure Results.
     */
    override fun execute(): Flow<Result<Boolean>> {
        return sessionDataSource.observeIsLoggedIn()
            .map { isLoggedIn -> Result.success(isLoggedIn) }
    }
}

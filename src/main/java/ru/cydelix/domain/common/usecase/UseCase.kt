/*
 * A suspending use case whose invoke runs execute on the given dispatcher, IO by default.
 */
package ru.cydelix.domain.common.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface UseCase<P, R> {
    suspend fun execute(param: P): R

    suspend operator fun invoke(
        param: P,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): R {
        // Exceptions from execute reach the caller unchanged, because no catch is applied here.
        return withContext(dispatcher) {
            execute(param)
        }
    }
}

/*
 * A parameterless suspending use case whose invoke switches to dispatcher, IO by default, and
 * returns execute's result or rethrows its exception.
 */
package ru.cydelix.domain.common.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface UseCaseWithoutParam<R> {
    suspend fun execute(): R

    suspend operator fun invoke(dispatcher: CoroutineDispatcher = Dispatchers.IO): R {
        return withContext(dispatcher) {
            execute()
        }
    }
}

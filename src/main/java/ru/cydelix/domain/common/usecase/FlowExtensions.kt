/*
 * Helpers for flows of Result, where handleOn logs upstream exceptions and turns them into a
 * failure element, and the emit helpers wrap values.
 */
package ru.cydelix.domain.common.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

fun <T> Flow<Result<T>>.handleOn(dispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<Result<T>> {
    return this
        .catch { t: Throwable ->
            Timber.e(t)
            // After this failure the flow completes, because catch ends the upstream, and flowOn
            // moves both the upstream and catch onto dispatcher.
            emit(Result.failure(t))
        }
        .flowOn(dispatcher)
}

suspend fun <T> FlowCollector<Result<T>>.emitFailure(failure: Exception) {
    emit(Result.failure(failure))
}

suspend fun <T> FlowCollector<Result<T>>.emitSuccess(data: T) {
    emit(Result.success(data))
}

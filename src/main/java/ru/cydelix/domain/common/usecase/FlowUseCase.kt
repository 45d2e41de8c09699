/*
 * A flow use case whose invoke wraps execute with handleOn on IO.
 */
package ru.cydelix.domain.common.usecase

import kotlinx.coroutines.flow.Flow

interface FlowUseCase<P, R> {
    fun execute(param: P): Flow<Result<R>>

    operator fun invoke(param: P): Flow<Result<R>> {
        return execute(param)
            .handleOn()
    }
}

/*
 * A parameterless flow use case whose invoke applies handleOn, so exceptions become failure
 * results.
 */
package ru.cydelix.domain.common.usecase

import kotlinx.coroutines.flow.Flow

interface FlowUseCaseWithoutParam<R> {
    fun execute(): Flow<Result<R>>

    operator fun invoke(): Flow<Result<R>> {
        return execute().handleOn()
    }
}

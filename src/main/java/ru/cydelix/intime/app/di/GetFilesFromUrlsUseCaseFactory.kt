/*
 * Acts as the Koin factory for GetFilesFromUrlsUseCaseImpl: it resolves FileDataSource from the
 * given scope without a qualifier and returns a fresh use case per call, ignoring injection
 * parameters.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.file.FileDataSource
import ru.cydelix.domain.file.GetFilesFromUrlsUseCaseImpl

internal object GetFilesFromUrlsUseCaseFactory : (Scope, ParametersHolder) -> GetFilesFromUrlsUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFilesFromUrlsUseCaseImpl {
        return GetFilesFromUrlsUseCaseImpl(scope.get(FileDataSource::class, null, null))
    }
}

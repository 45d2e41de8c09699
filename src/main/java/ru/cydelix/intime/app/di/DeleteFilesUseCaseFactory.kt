/*
 * Supplies Koin with a DeleteFilesUseCaseImpl backed by the scope's unqualified FileDataSource;
 * injection parameters are ignored and a new instance is returned on every call.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.file.DeleteFilesUseCaseImpl
import ru.cydelix.domain.file.FileDataSource

internal object DeleteFilesUseCaseFactory : (Scope, ParametersHolder) -> DeleteFilesUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteFilesUseCaseImpl {
        return DeleteFilesUseCaseImpl(scope.get(FileDataSource::class, null, null))
    }
}

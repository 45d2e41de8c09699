/*
 * Supplies a FileDataSourceImpl rooted in the app's cache directory, taken from the scope's
 * Android context, so the system may clear files stored there when space runs low.
 */
package ru.cydelix.intime.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.file.FileDataSourceImpl
import ru.cydelix.domain.file.FileDataSource

internal object FileDataSourceDefinition : Function2<Scope, ParametersHolder, FileDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileDataSource {
        return FileDataSourceImpl(scope.androidContext().cacheDir)
    }
}

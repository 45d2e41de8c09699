/*
 * Returns WorkManager.getInstance for the Context registered in the scope, so a Context definition
 * must exist; WorkManagerModule caches the result as a root singleton.
 */
package ru.cydelix.intime.app.di

import android.content.Context
import androidx.work.WorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkManagerFactory : (Scope, ParametersHolder) -> WorkManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkManager {
        return WorkManager.getInstance(scope.get<Context>(Context::class, null, null))
    }
}

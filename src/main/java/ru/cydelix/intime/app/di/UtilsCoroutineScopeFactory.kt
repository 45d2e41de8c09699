/*
 * Creates the CoroutineScope that UtilsModule registers as a root-scope singleton.
 */
package ru.cydelix.intime.app.di

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UtilsCoroutineScopeFactory : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        // SupervisorJob stops one failed child from cancelling its siblings or the scope; the
        // cached pool adds threads on demand and reuses idle ones.
        return CoroutineScope(SupervisorJob() + Executors.newCachedThreadPool().asCoroutineDispatcher())
    }
}

/*
 * Registers WorkManagerFactory in the given Koin module as an unqualified root-scope singleton of
 * type WorkManager, mirroring UtilsModule; the suppression lets it reach Module members hidden
 * outside Koin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.cydelix.intime.app.di

import androidx.work.WorkManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

internal object WorkManagerModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val factory = SingleInstanceFactory(
            BeanDefinition<WorkManager>(
                ScopeRegistry.rootScopeQualifier,
                WorkManager::class,
                null,
                WorkManagerFactory,
                Kind.Singleton,
                emptyList()
            )
        )
        // Indexing comes first so that lookups find the definition, and eager modules also queue
        // it for creation at startup.
        module.indexPrimaryType(factory)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
    }
}

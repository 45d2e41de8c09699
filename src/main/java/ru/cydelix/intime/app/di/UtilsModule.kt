/*
 * Adds an unqualified root-scope singleton CoroutineScope, built by UtilsCoroutineScopeFactory, to
 * the given Koin module; the suppression allows calls to Module members hidden outside Koin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.cydelix.intime.app.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

internal object UtilsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val factory = SingleInstanceFactory(
            BeanDefinition<CoroutineScope>(
                ScopeRegistry.rootScopeQualifier,
                CoroutineScope::class,
                null,
                UtilsCoroutineScopeFactory,
                Kind.Singleton,
                emptyList()
            )
        )
        // Indexing under CoroutineScope makes the definition resolvable, and an eager module also
        // queues it for creation at start.
        module.indexPrimaryType(factory)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
    }
}

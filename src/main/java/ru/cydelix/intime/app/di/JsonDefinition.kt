/*
 * Hands every Koin request for Json the shared Network.appJson instance.
 */
package ru.cydelix.intime.app.di

import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.network.common.Network

internal val JsonDefinition: Scope.(ParametersHolder) -> Json = { Network.appJson }

/*
 * Exposes internet connection state as a flow, with paired register and unregister calls.
 */
package ru.cydelix.domain.common.managers

import kotlinx.coroutines.flow.Flow
import ru.cydelix.domain.common.model.InternetConnectionState

interface InternetConnectionManager {

    val connectionState: Flow<InternetConnectionState>

    fun register()

    fun unregister()
}

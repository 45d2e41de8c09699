/*
 * Keeps network monitoring active only while the lifecycle owner is resumed: it registers the
 * connection manager on each resume and unregisters it on each pause.
 */
package ru.cydelix.intime.app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.cydelix.domain.common.managers.InternetConnectionManager

class NetworkStateLifecycleObserver(
    private val internetConnectionManager: InternetConnectionManager
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        internetConnectionManager.register()
    }

    override fun onPause(owner: LifecycleOwner) {
        internetConnectionManager.unregister()
    }
}

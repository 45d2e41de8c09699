/*
 * Binds the user-properties sending manager to the owner's resumed period: it calls initialize on
 * each resume and cancel on each pause.
 */
package ru.cydelix.intime.app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.cydelix.intime.managers.UserPropertiesSendingManager

class UserPropertiesLifecycleObserver(
    private val userPropertiesSendingManager: UserPropertiesSendingManager
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        userPropertiesSendingManager.initialize()
    }

    override fun onPause(owner: LifecycleOwner) {
        userPropertiesSendingManager.cancel()
    }
}

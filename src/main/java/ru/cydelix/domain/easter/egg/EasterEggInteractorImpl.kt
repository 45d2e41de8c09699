/*
 * Implements EasterEggInteractor by forwarding each call straight to LocalStorage, which holds
 * both flags. The calls add no caching or logic of their own.
 */
package ru.cydelix.domain.easter.egg

import ru.cydelix.domain.common.prefs.LocalStorage

class EasterEggInteractorImpl(
    private val localStorage: LocalStorage
) : EasterEggInteractor {

    /**
     * Only ever sets the flag to true; this interactor offers no way to clear it.
     */
    override suspend fun connectSubscription() =
        localStorage.setIsEasterEggSubscriptionConnected(true)

    override suspend fun getIsSubscriptionConnected(): Boolean =
        localStorage.getIsEasterEggSubscriptionConnected()

    override suspend fun setIsEasterEggShown(isShown: Boolean) =
        localStorage.setIsEasterEggShown(isShown)

    override suspend fun getIsEasterEggShown(): Boolean =
        localStorage.getIsEasterEggShown()
}

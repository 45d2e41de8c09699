/*
 * Declares suspend operations that record and read the easter egg subscription and shown flags.
 */
package ru.cydelix.domain.easter.egg

interface EasterEggInteractor {

    suspend fun connectSubscription()

    suspend fun getIsSubscriptionConnected(): Boolean

    suspend fun setIsEasterEggShown(isShown: Boolean)

    suspend fun getIsEasterEggShown(): Boolean
}

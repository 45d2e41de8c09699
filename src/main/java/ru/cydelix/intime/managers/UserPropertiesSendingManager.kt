/*
 * Declares a start operation and a cancel operation, which the lifecycle observer calls on resume
 * and pause.
 */
package ru.cydelix.intime.managers

interface UserPropertiesSendingManager {

    fun initialize()

    fun cancel()

}

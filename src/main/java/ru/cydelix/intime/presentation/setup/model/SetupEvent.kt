/*
 * Defines setup events as a sealed hierarchy; SetupSuccess carries no data.
 */
package ru.cydelix.intime.presentation.setup.model

sealed class SetupEvent {
    object SetupSuccess : SetupEvent()
}

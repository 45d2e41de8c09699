/*
 * Holds setup screen state; step progress shows unless set false.
 */
package ru.cydelix.intime.presentation.setup.model

data class SetupState(
    val isStepProgressVisible: Boolean = true
)

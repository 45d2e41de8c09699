/*
 * Flags for a choice screen; the defaults describe an idle, error-free state.
 */
package ru.cydelix.intime.presentation.choose.common.model

data class ChooseDataState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isNoSearchMatches: Boolean = false
)

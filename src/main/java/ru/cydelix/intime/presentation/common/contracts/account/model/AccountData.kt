package ru.cydelix.intime.presentation.common.contracts.account.model

/**
 * A device account picked by the user: its name and its account type.
 */
data class AccountData(
    val name: String,
    val type: String,
)

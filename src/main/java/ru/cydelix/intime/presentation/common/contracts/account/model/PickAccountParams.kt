/*
 * Optional chooser inputs: an account to preselect and the allowed account types.
 */
package ru.cydelix.intime.presentation.common.contracts.account.model

import android.accounts.Account

data class PickAccountParams(
    val selectedAccount: Account? = null,
    val allowableAccountTypes: List<String>? = null,
)

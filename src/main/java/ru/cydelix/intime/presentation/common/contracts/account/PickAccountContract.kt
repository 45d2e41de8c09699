/*
 * Wraps the platform account chooser as an Activity Result contract. PickAccountParams become a
 * chooser intent, and the returned intent is read back into an AccountData. The result is null
 * when there is no intent or when either extra is missing.
 */
package ru.cydelix.intime.presentation.common.contracts.account

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ru.cydelix.intime.presentation.common.contracts.account.model.AccountData
import ru.cydelix.intime.presentation.common.contracts.account.model.PickAccountParams

class PickAccountContract : ActivityResultContract<PickAccountParams, AccountData?>() {
    override fun createIntent(context: Context, input: PickAccountParams): Intent {
        val selectedAccount = input.selectedAccount
        val allowableAccountTypes = input.allowableAccountTypes
        // Only the preselected account and the allowed types are passed. A null type list becomes
        // a null array, not an empty one.
        return AccountManager.newChooseAccountIntent(
            selectedAccount,
            null,
            allowableAccountTypes?.toTypedArray(),
            null,
            null,
            null,
            null
        )
    }

    /**
     * resultCode is not checked, so the result depends only on whether the intent holds both the
     * name and the type extras.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AccountData? {
        if (intent == null) {
            return null
        }

        val accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) ?: return null
        val accountType = intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE) ?: return null

        return AccountData(
            accountName,
            accountType,
        )
    }
}

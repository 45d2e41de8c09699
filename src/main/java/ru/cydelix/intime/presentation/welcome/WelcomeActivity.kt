/*
 * Shows the welcome screen with two choices: continue without an account, which opens setup, or
 * log in, which opens the login screen in its FULL state. Each click first reports the choice to
 * the view model, then starts the next activity and finishes this one, so back does not return
 * here. Callers can ask, through the intent built by createIntent, for an error snackbar once the
 * view is set up.
 */
package ru.cydelix.intime.presentation.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityWelcomeBinding
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.extensions.showSomethingWentWrongSnack
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.setup.SetupActivity

class WelcomeActivity : AppActivity(R.layout.activity_welcome) {

    companion object {
        private const val KEY_IS_NEED_SHOW_ERROR_SNACK = "KEY_IS_NEED_SHOW_ERROR_SNACK"

        /**
         * isNeedShowErrorSnack defaults to false, so a plain launch shows no snackbar.
         */
        fun createIntent(context: Context, isNeedShowErrorSnack: Boolean = false): Intent {
            return Intent(context, WelcomeActivity::class.java).apply {
                putExtra(KEY_IS_NEED_SHOW_ERROR_SNACK, isNeedShowErrorSnack)
            }
        }
    }

    private val viewBinding by viewBinding(ActivityWelcomeBinding::bind)

    override fun getRootLayout(): View = viewBinding.root

    private val viewModel by viewModel<WelcomeViewModel>()

    /**
     * Reads the flag lazily from the intent extras; a missing extra or a non-Boolean value yields
     * false.
     */
    private val isNeedShowErrorSnack: Boolean by lazy {
        intent?.extras?.get(KEY_IS_NEED_SHOW_ERROR_SNACK) as? Boolean ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() = with(viewBinding) {
        // Checked in every onCreate, so the snackbar shows again if the activity is recreated with
        // the same intent.
        if (isNeedShowErrorSnack) {
            showSomethingWentWrongSnack()
        }

        continueWithoutAuthButton.setOnClickListener {
            viewModel.onSkipLoginViaTsuAccount()
            startSetupScreen()
        }
        loginLayout.setOnClickListener {
            viewModel.onLoginViaTsuAccount()
            startLoginScreen()
        }
    }

    private fun startSetupScreen() {
        startActivity(SetupActivity.createIntent(this))
        finish()
    }

    private fun startLoginScreen() {
        startActivity(LoginActivity.createIntent(this, LoginScreenStartState.FULL))
        finish()
    }
}

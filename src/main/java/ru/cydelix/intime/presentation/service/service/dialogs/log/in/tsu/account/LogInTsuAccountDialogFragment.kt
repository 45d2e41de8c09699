/*
 * Shows a full-screen dialog that asks the user to log in again with their TSU account. The dialog
 * does not open the login screen itself; it reports the user's choice to its host through
 * LogInTsuAccountListener. Tapping the login area first sends an analytics event through the view
 * model, then passes the login callback to doThenDismiss. Tapping close calls the listener first
 * and then dismisses the dialog.
 */
package ru.cydelix.intime.presentation.service.service.dialogs.log.`in`.tsu.account

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.DialogLogInTsuAccountBinding
import ru.cydelix.intime.presentation.common.dialog.BaseFullScreenDialogFragment
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.doThenDismiss

/**
 * Диалог, который просит пользователя переавторизоваться с помощью аккаунта ТГУ
 */
class LogInTsuAccountDialogFragment : BaseFullScreenDialogFragment(
    R.layout.dialog_log_in_tsu_account
) {

    override val themeRes = R.style.AppMaterialDialog_FullScreen_Transparent

    private val binding: DialogLogInTsuAccountBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: LogInTsuAccountViewModel by viewModel()

    /**
     * Lazy, so the lookup runs on first use, which is inside a click handler. By then the dialog
     * is attached to its host.
     */
    private val fragmentListener: LogInTsuAccountListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, LogInTsuAccountListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            // The analytics event is sent before the host is asked to open the login screen.
            logInLayout.setOnClickListener {
                viewModel.onTsuAccountAuth()
                startLoginScreen()
            }
            // Unlike the login path, this calls the listener directly and then calls dismiss,
            // without going through doThenDismiss.
            logInCloseButton.setOnClickListener {
                fragmentListener.onCloseClick()
                dismiss()
            }
        }
    }

    private fun startLoginScreen() {
        doThenDismiss {
            fragmentListener.onStartLoginScreen()
        }
    }

    interface LogInTsuAccountListener {
        /**
         * Вызывается, когда пользователь нажимает на кнопку
         */
        fun onStartLoginScreen()

        /**
         * Вызыватеся, когда пользователь кликает на крестик
         */
        fun onCloseClick()
    }

    companion object {
        val TAG = LogInTsuAccountDialogFragment::class.java.simpleName

        /**
         * The factory takes no parameters and sets no arguments, so the dialog carries no input
         * data.
         */
        fun create(): LogInTsuAccountDialogFragment {
            return LogInTsuAccountDialogFragment()
        }
    }
}

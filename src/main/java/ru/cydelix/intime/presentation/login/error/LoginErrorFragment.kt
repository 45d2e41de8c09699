/*
 * Login error screen: its single button forwards a tap to a LoginErrorListener. The listener is
 * resolved lazily on the first tap, and the fragment holds no other state.
 */
package ru.cydelix.intime.presentation.login.error

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentLoginErrorBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions.getFragmentListener

class LoginErrorFragment : Fragment(R.layout.fragment_login_error) {

    private val viewBinding by viewBinding(FragmentLoginErrorBinding::bind)

    /**
     * Lazy lookup keeps listener resolution out of construction. It runs once, and later taps
     * reuse the result.
     */
    private val loginErrorListener: LoginErrorListener by lazy {
        getFragmentListener(this, LoginErrorListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        viewBinding.loginChooseScheduleButton.setOnClickListener {
            loginErrorListener.onChooseScheduleClicked()
        }
    }

    interface LoginErrorListener {

        fun onChooseScheduleClicked()
    }

    companion object {

        /**
         * The class's simple name, usable as a fragment manager tag to find this screen.
         */
        val TAG: String = LoginErrorFragment::class.java.simpleName

        fun newInstance() =
            LoginErrorFragment()
    }
}

/*
 * Login role-choice screen: the student card and the teacher card each forward a tap to a
 * LoginChooseRoleListener, which decides what happens next. The listener is looked up lazily on
 * the first tap, so the fragment keeps no state of its own beyond the view binding.
 */
package ru.cydelix.intime.presentation.login.chooserole

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentLoginChooseRoleBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions.getFragmentListener

class LoginChooseRoleFragment : Fragment(R.layout.fragment_login_choose_role) {

    private val viewBinding by viewBinding(FragmentLoginChooseRoleBinding::bind)

    /**
     * Lazy, so the lookup runs once, on the first click while the view is alive, and never during
     * construction. Later taps reuse the same listener.
     */
    private val loginChooseRoleListener: LoginChooseRoleListener by lazy {
        getFragmentListener(this, LoginChooseRoleListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        viewBinding.loginStudentCardView.setOnClickListener {
            loginChooseRoleListener.onStudentRoleClicked()
        }
        viewBinding.loginTeacherCardView.setOnClickListener {
            // The teacher card reports through the professor callback, so the two names must stay
            // paired if either changes.
            loginChooseRoleListener.onProfessorRoleClicked()
        }
    }

    interface LoginChooseRoleListener {

        fun onStudentRoleClicked()

        fun onProfessorRoleClicked()
    }

    companion object {

        /**
         * The class's simple name, usable as a fragment transaction tag.
         */
        val TAG: String = LoginChooseRoleFragment::class.java.simpleName

        fun newInstance() =
            LoginChooseRoleFragment()
    }
}

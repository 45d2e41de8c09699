/*
 * Shows a confirmation screen for the chosen login details, drawing either the student's faculty
 * and group or the professor's name from the view model's state. The faculty, teacher and accept
 * clicks go straight to a listener looked up through FragmentListenerExtensions. The group click
 * goes through the view model, which knows the student's faculty and answers with a one-shot event
 * that is then forwarded to onChangeGroupClicked. Build the fragment with newInstance, because the
 * view model is created from the LoginInfo in the argument bundle.
 */
package ru.cydelix.intime.presentation.login.accept

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentLoginAcceptBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.login.accept.model.LoginAcceptEvent
import ru.cydelix.intime.presentation.login.accept.model.LoginAcceptState
import ru.cydelix.intime.presentation.login.model.LoginInfo

class LoginAcceptFragment : Fragment(R.layout.fragment_login_accept) {

    /**
     * The cast is non-null, so reaching the view model on a fragment without the KEY_LOGIN_INFO
     * argument throws.
     */
    private val viewModel by viewModel<LoginAcceptViewModel> {
        parametersOf(arguments?.get(KEY_LOGIN_INFO) as LoginInfo)
    }
    private val viewBinding by viewBinding(FragmentLoginAcceptBinding::bind)

    /**
     * Lazy, so the listener is looked up only on the first click or event, by which point the
     * fragment is attached.
     */
    private val loginAcceptListener by lazy {
        with(FragmentListenerExtensions) {
            getFragmentListener(this@LoginAcceptFragment, LoginAcceptListener::class.java)
        }
    }

    interface LoginAcceptListener {
        fun onChangeFacultyClicked()
        fun onChangeGroupClicked(faculty: Faculty)
        fun onChangeProfessorClicked()
        fun onAcceptButtonClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() = viewBinding.apply {
        editFacultyImage.setOnClickListener {
            loginAcceptListener.onChangeFacultyClicked()
        }
        // Unlike the other buttons, this goes through the view model, because the listener call
        // needs the student's faculty from the state.
        editGroupImage.setOnClickListener {
            viewModel.onChangeGroupClicked()
        }
        editTeacherImage.setOnClickListener {
            loginAcceptListener.onChangeProfessorClicked()
        }
        acceptInfoButton.setOnClickListener {
            loginAcceptListener.onAcceptButtonClicked()
        }
    }

    private fun observeData() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        viewModel.event.observe(viewLifecycleOwner) { event ->
            val action = event.getContentIfNotHandled() ?: return@observe
            handleAction(action)
        }
    }

    private fun handleState(state: LoginAcceptState) {
        // Each branch sets the visibility of both groups, so a state of the other login type hides
        // the group shown before.
        when (val loginInfo = state.loginInfo) {
            is LoginInfo.LoginAsStudentInfo -> {
                viewBinding.apply {
                    studentInfoGroup.visibility = View.VISIBLE
                    professorInfoGroup.visibility = View.GONE
                    loginFacultyText.text = loginInfo.faculty.name
                    loginGroupText.text = loginInfo.group.name
                }
            }
            is LoginInfo.LoginAsProfessorInfo -> {
                viewBinding.apply {
                    professorInfoGroup.visibility = View.VISIBLE
                    studentInfoGroup.visibility = View.GONE
                    loginTeacherText.text = loginInfo.professor.fullName
                }
            }
        }
    }

    private fun handleAction(action: LoginAcceptEvent) {
        when (action) {
            is LoginAcceptEvent.ShowChangeGroupScreen -> {
                loginAcceptListener.onChangeGroupClicked(action.faculty)
            }
        }
    }

    companion object {

        val TAG = LoginAcceptFragment::class.java.simpleName

        private const val KEY_LOGIN_INFO = "KEY_LOGIN_INFO"

        /**
         * The info is stored under KEY_LOGIN_INFO, the same key the view model factory reads;
         * bundleOf needs LoginInfo to be a type a Bundle can hold.
         */
        fun newInstance(info: LoginInfo): LoginAcceptFragment =
            LoginAcceptFragment().apply {
                arguments = bundleOf(KEY_LOGIN_INFO to info)
            }
    }
}

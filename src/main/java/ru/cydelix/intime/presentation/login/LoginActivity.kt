/*
 * Runs the login flow in one fragment container. The view model sends one-time events that decide
 * which fragment is shown, whether the web login form opens, or how the activity ends. Hosted
 * fragments call back through the listener interfaces, and the activity either swaps in the next
 * picker or passes the choice to the view model. Input comes from three places: the start state in
 * the launch intent, a token read from a later intent in onNewIntent, and the role, professor,
 * faculty and group picks. The state stream only toggles the inline progress view, while a
 * separately tracked blocking dialog covers the save step.
 */
package ru.cydelix.intime.presentation.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.userdata.model.UserRole
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityLoginBinding
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyFragment
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupFragment
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorFragment
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.Event
import ru.cydelix.intime.presentation.common.dialog.BlockingProgressDialog
import ru.cydelix.intime.presentation.common.extensions.finishWithCode
import ru.cydelix.intime.presentation.common.extensions.replaceFragment
import ru.cydelix.intime.presentation.login.accept.LoginAcceptFragment
import ru.cydelix.intime.presentation.login.chooserole.LoginChooseRoleFragment
import ru.cydelix.intime.presentation.login.error.LoginErrorFragment
import ru.cydelix.intime.presentation.login.model.LoginEvent
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.login.model.LoginState
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.setup.SetupActivity
import ru.cydelix.intime.presentation.setup.notification.EnableNotificationsFragment
import ru.cydelix.intime.presentation.welcome.WelcomeActivity

class LoginActivity :
    AppActivity(R.layout.activity_login),
    LoginErrorFragment.LoginErrorListener,
    LoginChooseRoleFragment.LoginChooseRoleListener,
    LoginAcceptFragment.LoginAcceptListener,
    ChooseProfessorFragment.ChooseProfessorFragmentListener,
    ChooseFacultyFragment.ChooseFacultyFragmentListener,
    ChooseGroupFragment.ChooseGroupFragmentListener,
    EnableNotificationsFragment.EnableNotificationsFragmentListener {

    private val viewBinding: ActivityLoginBinding by viewBinding(ActivityLoginBinding::bind)
    /**
     * The start state is read from the launch extras with a safe cast. A missing extra, or one of
     * another type, gives null, and the view model is built with null. Koin creates the view model
     * lazily, on first access in observeData during onCreate.
     */
    private val viewModel: LoginViewModel by viewModel {
        parametersOf(intent?.extras?.get(KEY_SCREEN_START_STATE) as? LoginScreenStartState)
    }
    /**
     * Null until a blocking dialog is shown or found again after recreation.
     */
    private var progressDialog: DialogFragment? = null

    override fun getRootLayout(): View = viewBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores a showing dialog, but this field starts
        // as null again. Looking the dialog up by its tag reconnects it, so later dismiss calls
        // still reach it.
        progressDialog = supportFragmentManager
            .findFragmentByTag(BlockingProgressDialog.TAG) as? DialogFragment
        observeData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes on the "token" query parameter of the incoming URI. Null is passed when the
        // intent, its data or the parameter is missing.
        viewModel.onTokenReceived(intent?.data?.getQueryParameter(QUERY_TOKEN_PARAM))
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun observeData() {
        viewModel.state.observe(this, ::handleState)
        viewModel.event.observe(this) { event: Event<LoginEvent> ->
            val action = event.getContentIfNotHandled() ?: return@observe
            handleAction(action)
        }
    }

    private fun handleState(state: LoginState) {
        // Only the loading flag of the state is used here. Screen changes come from events.
        viewBinding.progressView.isVisible = state.isLoading
    }

    private fun handleAction(action: LoginEvent) {
        when (action) {
            is LoginEvent.AcceptUserInfo -> replaceFragment(
                container = R.id.loginFragmentContainer,
                fragmentTag = LoginAcceptFragment.TAG,
                block = { LoginAcceptFragment.newInstance(action.loginInfo) }
            )
            is LoginEvent.ShowChooseRole -> replaceFragment(
                container = R.id.loginFragmentContainer,
                fragmentTag = LoginChooseRoleFragment.TAG,
                block = { LoginChooseRoleFragment.newInstance() }
            )
            is LoginEvent.ShowLoginError -> {
                // A failed save ends here too, so the dialog opened by onAcceptButtonClicked goes.
                progressDialog?.dismiss()
                replaceFragment(
                    container = R.id.loginFragmentContainer,
                    fragmentTag = LoginErrorFragment.TAG,
                    block = { LoginErrorFragment.newInstance() }
                )
            }
            is LoginEvent.LoginSuccess -> {
                // Closes the dialog raised by onAcceptButtonClicked before moving on to the
                // notifications prompt.
                progressDialog?.dismiss()
                replaceFragment(
                    container = R.id.loginFragmentContainer,
                    fragmentTag = EnableNotificationsFragment.TAG,
                    block = { EnableNotificationsFragment.newInstance() }
                )
            }
            is LoginEvent.ShowLoginWebForm -> openChromeTabs()
            is LoginEvent.ShowMenuScreen -> finishWithCode(if (action.isWithError) Activity.RESULT_CANCELED else Activity.RESULT_OK)
            is LoginEvent.ShowWelcomeScreen -> {
                // The error flag goes on to the welcome screen. finish takes the login screen off
                // the back stack.
                startActivity(WelcomeActivity.createIntent(this, action.isWithError))
                finish()
            }
            is LoginEvent.ShowServiceDetailsScreen -> finishWithCode(if (action.isWithError) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        }
    }

    private fun openChromeTabs() {
        // Opens the login URL from resources in a Custom Tab that shows the page title. The view
        // model is told right after launch, not when the tab closes.
        CustomTabsIntent.Builder().setShowTitle(true).build()
            .launchUrl(this, Uri.parse(getString(R.string.login_via_tsu_account_url)))
        viewModel.onChromeTabsOpened()
    }

    private fun showBlockingProgressDialog() {
        // Any current dialog is dismissed first, so repeated calls never stack dialogs or leave a
        // shown one the field no longer points to.
        progressDialog?.dismiss()
        progressDialog = BlockingProgressDialog.create()
        progressDialog?.show(supportFragmentManager, BlockingProgressDialog.TAG)
    }

    override fun onChooseScheduleClicked() {
        // Leaves login for the setup screen, and finish keeps Back from returning here.
        startActivity(SetupActivity.createIntent(this))
        finish()
    }

    /**
     * Both role callbacks map the tapped button to a UserRole and let the view model pick the next
     * step.
     */
    override fun onProfessorRoleClicked() {
        viewModel.onUserRoleSelected(UserRole.PROFESSOR)
    }

    override fun onStudentRoleClicked() {
        viewModel.onUserRoleSelected(UserRole.STUDENT)
    }

    /**
     * Each call replaces whatever the container holds, passing the hint text as the picker's
     * argument.
     */
    override fun onChangeProfessorClicked() {
        replaceFragment(
            container = R.id.loginFragmentContainer,
            fragmentTag = ChooseProfessorFragment.TAG,
            block = { ChooseProfessorFragment.newInstance(getString(R.string.choose_professor_name_hint)) }
        )
    }

    override fun onChangeFacultyClicked() {
        replaceFragment(
            container = R.id.loginFragmentContainer,
            fragmentTag = ChooseFacultyFragment.TAG,
            block = { ChooseFacultyFragment.newInstance(getString(R.string.choose_faculty_setting_name_hint)) }
        )
    }

    /**
     * Opens the same group picker as onFacultySelected, keeping the chosen faculty. Its name is
     * passed as a separate argument next to the object.
     */
    override fun onChangeGroupClicked(faculty: Faculty) {
        replaceFragment(
            container = R.id.loginFragmentContainer,
            fragmentTag = ChooseGroupFragment.TAG,
            block = {
                ChooseGroupFragment.newInstance(
                    getString(R.string.choose_group_name_hint),
                    faculty.name,
                    faculty
                )
            }
        )
    }

    override fun onAcceptButtonClicked() {
        // The blocking dialog goes up before saving starts so the user cannot act on the form
        // meanwhile. It is dismissed on LoginSuccess, on ShowLoginError or when another one
        // replaces it.
        showBlockingProgressDialog()
        viewModel.saveUserInfo()
    }

    override fun onFacultySelected(faculty: Faculty) {
        replaceFragment(
            container = R.id.loginFragmentContainer,
            fragmentTag = ChooseGroupFragment.TAG,
            block = {
                ChooseGroupFragment.newInstance(
                    getString(R.string.choose_group_name_hint),
                    faculty.name,
                    faculty
                )
            }
        )
    }

    override fun onGroupSelected(group: Group, faculty: Faculty) {
        // The callback gives group then faculty, but the view model takes faculty first, so the
        // order is swapped here.
        viewModel.onStudentInfoChanged(faculty, group)
    }

    override fun onProfessorSelected(professor: Professor) {
        viewModel.onProfessorInfoChanged(professor)
    }

    override fun onCompleteNotificationsEnabling() {
        // Last step of the flow: open the schedule and finish so Back cannot return to login.
        startActivity(ScheduleActivity.createIntent(this))
        finish()
    }

    companion object {
        private const val KEY_SCREEN_START_STATE = "KEY_SCREEN_START_STATE"
        /**
         * Name of the query parameter that onNewIntent reads the token from.
         */
        private const val QUERY_TOKEN_PARAM = "token"

        /**
         * Stores the start state under the same key the viewModel delegate reads, which is how it
         * reaches LoginViewModel.
         */
        fun createIntent(context: Context, loginStartState: LoginScreenStartState) = Intent(
            context,
            LoginActivity::class.java
        ).apply { putExtra(KEY_SCREEN_START_STATE, loginStartState) }
    }
}

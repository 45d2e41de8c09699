/*
 * Walks the user through first-run setup: a role screen, then either faculty and group (student)
 * or professor (teacher), then a notifications screen, and finally the schedule. Each screen calls
 * back through the listener interfaces this activity implements, and each callback swaps the
 * fragment in the same container. The step progress view counts forward on each swap and back on
 * Back. Picking a professor or group shows a blocking dialog while the view model saves. The view
 * model's success event then closes the dialog and opens the notifications screen.
 */
package ru.cydelix.intime.presentation.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivitySetupBinding
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyFragment
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupFragment
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorFragment
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.dialog.BlockingProgressDialog
import ru.cydelix.intime.presentation.common.extensions.getCurrentFragment
import ru.cydelix.intime.presentation.common.extensions.replaceFragment
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.setup.model.SetupEvent
import ru.cydelix.intime.presentation.setup.notification.EnableNotificationsFragment
import ru.cydelix.intime.presentation.setup.role.ChooseRoleFragment
import androidx.fragment.app.DialogFragment

class SetupActivity : AppActivity(
    R.layout.activity_setup
), ChooseRoleFragment.ChangeFragmentListener,
    ChooseProfessorFragment.ChooseProfessorFragmentListener,
    ChooseFacultyFragment.ChooseFacultyFragmentListener,
    ChooseGroupFragment.ChooseGroupFragmentListener,
    EnableNotificationsFragment.EnableNotificationsFragmentListener {

    companion object {

        /**
         * Milliseconds, used by every shared-axis transition below.
         */
        private const val TRANSITION_DURATION = 300L

        /**
         * Student path is role, faculty, group (3 steps). Teacher path is role, professor (2
         * steps).
         */
        private const val STUDENT_STEPS_COUNT = 3
        private const val TEACHER_STEPS_COUNT = 2

        fun createIntent(context: Context) = Intent(context, SetupActivity::class.java)
    }

    private val viewBinding: ActivitySetupBinding by viewBinding(ActivitySetupBinding::bind)
    private val viewModel: SetupViewModel by viewModel()

    /**
     * Kept so the success event can dismiss the dialog. After recreation the fragment manager
     * restores the dialog but this field starts null, so onCreate looks it up again by tag.
     */
    private var progressDialog: DialogFragment? = null

    override fun getRootLayout(): View = viewBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = supportFragmentManager
            .findFragmentByTag(BlockingProgressDialog.TAG) as? DialogFragment
        initView()
        observeData()
        // Only on first creation; after recreation the fragment manager restores the current
        // screen itself, and adding it again would cover it with a second copy.
        if (savedInstanceState == null) openChooseRoleFragment()
    }

    override fun onBackPressed() {
        // On the notifications screen Back reports the closed setup to the view model and leaves
        // the step counter alone. Elsewhere the counter moves back one step before super pops the
        // back stack.
        if (getCurrentFragment() is EnableNotificationsFragment) {
            viewModel.onNotificationsSetupClosed()
        } else {
            viewBinding.stepProgressView.prevStep()
        }
        super.onBackPressed()
    }

    private fun initView() {
        // Default count until a role is chosen; each path sets its own count when opened.
        viewBinding.stepProgressView.stepsCount = STUDENT_STEPS_COUNT
    }

    private fun observeData() {
        viewModel.state.observe(this) { state ->
            viewBinding.stepProgressView.isVisible = state.isStepProgressVisible
        }
        viewModel.event.observe(this) { event ->
            val content = event.contentIfNotHandled ?: return@observe
            when (content) {
                is SetupEvent.SetupSuccess -> {
                    // Closes the dialog opened by showBlockingProgressDialog before moving on.
                    progressDialog?.dismiss()
                    showEnableNotificationsFragment()
                }
            }
        }
    }

    private fun openChooseRoleFragment() {
        // Not added to the back stack, so Back on the role screen leaves the activity.
        replaceFragment(
            container = R.id.setupFragmentContainer,
            fragmentTag = ChooseRoleFragment.TAG,
            block = { ChooseRoleFragment.newInstance() },
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
                duration = TRANSITION_DURATION
            }
        )
    }

    private fun showEnableNotificationsFragment() {
        // Paired with onNotificationsSetupClosed in onBackPressed, which is called when Back
        // leaves this screen.
        viewModel.onNotificationsSetupShown()
        replaceFragment(
            container = R.id.setupFragmentContainer,
            fragmentTag = EnableNotificationsFragment.TAG,
            block = { EnableNotificationsFragment.newInstance() },
            addToBackStack = true
        )
    }

    private fun showBlockingProgressDialog() {
        // Closes any dialog already shown so repeated selections never stack two of them.
        progressDialog?.dismiss()
        progressDialog = BlockingProgressDialog.create()
            .apply { show(supportFragmentManager, BlockingProgressDialog.TAG) }
    }

    override fun openChooseFacultyFragment() {
        replaceFragment(
            container = R.id.setupFragmentContainer,
            fragmentTag = ChooseFacultyFragment.TAG,
            block = {
                ChooseFacultyFragment.newInstance(
                    placeholderText = getString(R.string.choose_faculty_setup_name_hint),
                    titleText = getString(R.string.choose_faculty_title)
                )
            },
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                duration = TRANSITION_DURATION
            },
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
                duration = TRANSITION_DURATION
            },
            addToBackStack = true
        )
        // Resets the count because a trip down the teacher path and back may have left it at 2.
        // Example: role is step 1 of 3 and this moves to step 2; onFacultySelected then reaches
        // step 3.
        viewBinding.stepProgressView.stepsCount = STUDENT_STEPS_COUNT
        viewBinding.stepProgressView.nextStep()
    }

    override fun openChooseProfessorFragment() {
        replaceFragment(
            container = R.id.setupFragmentContainer,
            fragmentTag = ChooseProfessorFragment.TAG,
            block = {
                ChooseProfessorFragment.newInstance(
                    placeholderText = getString(R.string.choose_professor_name_hint),
                    titleText = getString(R.string.choose_professor_title)
                )
            },
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                duration = TRANSITION_DURATION
            },
            addToBackStack = true
        )
        // Example: role is step 1 of 2 and this moves to step 2, the last one on this path.
        viewBinding.stepProgressView.stepsCount = TEACHER_STEPS_COUNT
        viewBinding.stepProgressView.nextStep()
    }

    override fun onProfessorSelected(professor: Professor) {
        showBlockingProgressDialog()
        // The dialog stays up until the view model's SetupSuccess event arrives in observeData.
        viewModel.saveProfessor(professor)
    }

    override fun onGroupSelected(group: Group, faculty: Faculty) {
        showBlockingProgressDialog()
        viewModel.saveGroupAndFaculty(group, faculty)
    }

    override fun onFacultySelected(faculty: Faculty) {
        replaceFragment(
            container = R.id.setupFragmentContainer,
            fragmentTag = ChooseGroupFragment.TAG,
            block = {
                ChooseGroupFragment.newInstance(
                    placeholderText = getString(R.string.choose_group_name_hint),
                    titleText = getString(R.string.choose_group_title),
                    faculty = faculty
                )
            },
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                duration = TRANSITION_DURATION
            },
            addToBackStack = true
        )
        // The count is left as is; openChooseFacultyFragment already set it for the student path.
        viewBinding.stepProgressView.nextStep()
    }

    override fun onCompleteNotificationsEnabling() {
        startActivity(ScheduleActivity.createIntent(this))
        // Finishing removes setup from the task, so Back from the schedule does not return here.
        finish()
    }
}

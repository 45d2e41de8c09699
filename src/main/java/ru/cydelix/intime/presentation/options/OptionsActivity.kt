/*
 * Hosts the options area, where one container swaps the menu, favorites, settings, map, feedback
 * and chooser screens, and the activity receives each fragment's callbacks through the listener
 * interfaces it implements. Chooser flows chain fragments (faculty then group, building then
 * audience), and the final pick goes to OptionsViewModel, whose one-shot events come back to
 * handleAction. Those events open ScheduleActivity, show or dismiss a blocking progress dialog, or
 * unwind the chooser screens after a settings change. The launch type in the starting intent picks
 * the first screen, and calendar export and login run through activity-result launchers registered
 * when the activity is constructed.
 */
package ru.cydelix.intime.presentation.options

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.building.model.Building
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityMenuBinding
import ru.cydelix.intime.presentation.choose.chooseaudience.ChooseAudienceFragment
import ru.cydelix.intime.presentation.choose.choosebuilding.ChooseBuildingFragment
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyFragment
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupFragment
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorFragment
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.dialog.BlockingProgressDialog
import ru.cydelix.intime.presentation.common.extensions.replaceFragment
import ru.cydelix.intime.presentation.common.extensions.showSomethingWentWrongSnack
import ru.cydelix.intime.presentation.common.extensions.showSuccessSnack
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.options.export.ExportToCalendarBottomSheetDialogFragment
import ru.cydelix.intime.presentation.options.favorites.FavoritesFragment
import ru.cydelix.intime.presentation.options.favorites.model.FavoritesLaunchType
import ru.cydelix.intime.presentation.options.feedback.FeedbackFragment
import ru.cydelix.intime.presentation.options.map.CampusMapFragment
import ru.cydelix.intime.presentation.options.menu.MenuFragment
import ru.cydelix.intime.presentation.options.model.OptionsAction
import ru.cydelix.intime.presentation.options.model.OptionsLaunchType
import ru.cydelix.intime.presentation.options.model.SelectedInfoMode
import ru.cydelix.intime.presentation.options.settings.SettingsFragment
import ru.cydelix.intime.presentation.profile.ProfileActivity
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.service.ServiceActivity
import ru.cydelix.intime.presentation.welcome.WelcomeActivity

class OptionsActivity : AppActivity(R.layout.activity_menu),
    ToolbarListener,
    MenuFragment.ChangeScreenListener,
    ChooseProfessorFragment.ChooseProfessorFragmentListener,
    ChooseFacultyFragment.ChooseFacultyFragmentListener,
    ChooseGroupFragment.ChooseGroupFragmentListener,
    ChooseBuildingFragment.ChooseBuildingFragmentListener,
    ChooseAudienceFragment.ChooseAudienceFragmentListener,
    SettingsFragment.ChooseSettingsFragmentListener,
    ExportToCalendarBottomSheetDialogFragment.ExportToCalendarFragmentListener,
    FeedbackFragment.SendFeedbackListener {

    companion object {
        private const val KEY_LAUNCH_TYPE = "KEY_LAUNCH_TYPE"

        /**
         * Builds the intent that opens this screen, storing the launch type under KEY_LAUNCH_TYPE.
         * Callers that pass nothing get the menu as the first screen.
         */
        fun createIntent(
            context: Context,
            launchType: OptionsLaunchType = OptionsLaunchType.MENU
        ): Intent = Intent(context, OptionsActivity::class.java)
            .putExtra(KEY_LAUNCH_TYPE, launchType)
    }

    override fun getRootLayout(): View = viewBinding.root

    private val viewBinding by viewBinding(ActivityMenuBinding::bind)
    private val viewModel: OptionsViewModel by viewModel()

    /**
     * Read once, on first use, from the starting intent. A missing extra, or one that is not an
     * OptionsLaunchType, falls back to MENU.
     */
    private val launchType: OptionsLaunchType by lazy {
        intent?.extras?.get(KEY_LAUNCH_TYPE) as? OptionsLaunchType ?: OptionsLaunchType.MENU
    }
    /**
     * Kept so a later UserInfoChangedSuccess event can dismiss the dialog that ShowBlockingLoading
     * opened. It stays null until a dialog is shown or one is found again after recreation.
     */
    private var blockingProgressDialog: DialogFragment? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. onCalendarExportClicked launches it with both calendar
     * permissions, and the export sheet opens only when every permission in the result map was
     * granted.
     */
    private val requestCalendarPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val isAllGranted = results.all { it.value }
            // An empty result map (an interrupted request) or any denied permission shows nothing.
            if (results.isNotEmpty() && isAllGranted) {
                ExportToCalendarBottomSheetDialogFragment.newInstance()
                    .show(supportFragmentManager, ExportToCalendarBottomSheetDialogFragment.TAG)
            }
        }

    /**
     * Any result other than RESULT_OK, including the user backing out (RESULT_CANCELED), shows the
     * generic error snack. A successful login shows nothing here.
     */
    private val openLoginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode != Activity.RESULT_OK) showSomethingWentWrongSnack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation this field starts out null, but the fragment manager has restored any
        // progress dialog that was showing. Looking it up by tag lets a later
        // UserInfoChangedSuccess still dismiss it.
        blockingProgressDialog = supportFragmentManager
            .findFragmentByTag(BlockingProgressDialog.TAG) as? DialogFragment
        // On recreation the fragment manager restores the screens, so the start fragment is only
        // added on a fresh start.
        if (savedInstanceState == null) handleLaunchType()
        initView()
        observeData()
    }

    private fun handleLaunchType() {
        // Favorites and combine-schedule launches open without a back-stack entry, so that screen
        // is the root of this activity instead of sitting on top of the menu.
        when (launchType) {
            OptionsLaunchType.MENU ->
                openMenuFragment()

            OptionsLaunchType.FAVORITES ->
                openFavoritesFragment(FavoritesLaunchType.FAVORITES, addToBackStack = false)

            OptionsLaunchType.COMBINE_SCHEDULE ->
                openFavoritesFragment(FavoritesLaunchType.COMBINE_SCHEDULE, addToBackStack = false)
        }
    }

    private fun initView() = with(viewBinding) {
        setSupportActionBar(menuToolbar)
        // The toolbar's navigation icon behaves like the system back button, popping the current
        // fragment or leaving the activity when nothing is left to pop.
        menuToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun observeData() {
        // Only a non-null result of getContentIfNotHandled reaches handleAction.
        viewModel.event.observe(this) { event ->
            event.getContentIfNotHandled()?.let(::handleAction)
        }
    }

    private fun handleAction(action: OptionsAction) {
        when (action) {
            is OptionsAction.ShowGroupSchedule -> {
                openSchedule(action.group.id, ScheduleType.GROUP, action.group.name)
            }

            is OptionsAction.ShowAuditorySchedule -> {
                openSchedule(action.audience.id, ScheduleType.AUDIENCE, action.audience.name)
            }

            is OptionsAction.ShowProfessorSchedule -> {
                openSchedule(
                    action.professor.id,
                    ScheduleType.PROFESSOR,
                    action.professor.fullName
                )
            }

            // Dismisses the progress dialog opened by ShowBlockingLoading before unwinding the
            // chooser screens that settings opened.
            OptionsAction.UserInfoChangedSuccess -> {
                blockingProgressDialog?.dismiss()
                popBackStackSettingsFragment()
            }

            OptionsAction.UserInfoDeleteSuccess -> {
                return
            }

            OptionsAction.ShowBlockingLoading -> {
                // The new dialog replaces whatever the field held, so only the most recently shown
                // dialog is the one dismissed on success.
                blockingProgressDialog = BlockingProgressDialog.create()
                blockingProgressDialog?.show(supportFragmentManager, BlockingProgressDialog.TAG)
            }
        }
    }

    /**
     * Only the first matching branch runs, in the order faculty, group, professor. Popping with
     * POP_BACK_STACK_INCLUSIVE removes the back-stack entry of that name and every entry above it.
     * For example, if settings opened the faculty chooser and then the group chooser, the faculty
     * branch wins and both screens go in one step. If none of the tags is found, nothing is
     * popped.
     */
    private fun popBackStackSettingsFragment() {
        val fragmentManager = supportFragmentManager
        when {
            hasBackStackFragmentByTag(ChooseFacultyFragment.TAG) -> {
                fragmentManager.popBackStackImmediate(
                    ChooseFacultyFragment.TAG,
                    POP_BACK_STACK_INCLUSIVE
                )
            }

            hasBackStackFragmentByTag(ChooseGroupFragment.TAG) -> {
                fragmentManager.popBackStackImmediate(
                    ChooseGroupFragment.TAG,
                    POP_BACK_STACK_INCLUSIVE
                )
            }

            hasBackStackFragmentByTag(ChooseProfessorFragment.TAG) -> {
                fragmentManager.popBackStackImmediate(
                    ChooseProfessorFragment.TAG,
                    POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    /**
     * True when the fragment manager can find a fragment with this tag.
     */
    private fun hasBackStackFragmentByTag(tag: String?) = supportFragmentManager
        .findFragmentByTag(tag) != null

    private fun openMenuFragment() {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = MenuFragment::newInstance,
            fragmentTag = MenuFragment.TAG
        )
    }

    private fun openChooseFacultyFragment() {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = {
                ChooseFacultyFragment.newInstance(
                    placeholderText = getString(R.string.choose_faculty_setting_name_hint)
                )
            },
            fragmentTag = ChooseFacultyFragment.TAG,
            addToBackStack = true
        )
    }

    /**
     * The faculty's name becomes the title of the group chooser, and the faculty itself is passed
     * along so the group selection can report it back with the group.
     */
    private fun openChooseGroupFragment(faculty: Faculty) {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = {
                ChooseGroupFragment.newInstance(
                    placeholderText = getString(R.string.choose_group_name_hint),
                    titleText = faculty.name,
                    faculty = faculty
                )
            },
            fragmentTag = ChooseGroupFragment.TAG,
            addToBackStack = true
        )
    }

    private fun openChooseProfessorFragment() {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = {
                ChooseProfessorFragment.newInstance(
                    placeholderText = getString(R.string.choose_professor_name_hint)
                )
            },
            fragmentTag = ChooseProfessorFragment.TAG,
            addToBackStack = true
        )
    }

    /**
     * Schedules opened from here always show the back arrow.
     */
    private fun openSchedule(id: String, type: ScheduleType, name: String) = startActivity(
        ScheduleActivity.createIntent(
            context = this,
            scheduleParams = ScheduleUiParams(id, type, name, isBackArrowVisible = true)
        )
    )

    /**
     * Defaults to adding a back-stack entry, so opening favorites from the menu can be undone with
     * back. handleLaunchType passes false to make it the root screen.
     */
    private fun openFavoritesFragment(type: FavoritesLaunchType, addToBackStack: Boolean = true) {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = { FavoritesFragment.newInstance(type) },
            fragmentTag = FavoritesFragment.TAG,
            addToBackStack = addToBackStack
        )
    }

    override fun changeToolbarTitle(title: String) {
        viewBinding.menuToolbar.title = title
    }

    override fun onLoginClicked() {
        openLoginActivity.launch(
            LoginActivity.createIntent(this, LoginScreenStartState.AUTHORIZATION)
        )
    }

    override fun onProfileClicked() {
        startActivity(ProfileActivity.createIntent(this))
    }

    /**
     * The view model is told the mode before the chooser opens, so the later selection callback
     * reaches it with FOR_SCHEDULE already set. The group, professor and auditory entries all do
     * the same.
     */
    override fun onShowGroupScheduleClicked() {
        viewModel.onMenuItemSelected(SelectedInfoMode.FOR_SCHEDULE)
        openChooseFacultyFragment()
    }

    override fun onShowProfessorScheduleClicked() {
        viewModel.onMenuItemSelected(SelectedInfoMode.FOR_SCHEDULE)
        openChooseProfessorFragment()
    }

    /**
     * The auditory flow has two steps. A building is picked here, and onBuildingSelected then
     * opens the audience chooser for that building.
     */
    override fun onShowAuditoryScheduleClicked() {
        viewModel.onMenuItemSelected(SelectedInfoMode.FOR_SCHEDULE)
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = {
                ChooseBuildingFragment.newInstance(
                    placeholderText = getString(R.string.choose_building_name_hint)
                )
            },
            fragmentTag = ChooseBuildingFragment.TAG,
            addToBackStack = true
        )
    }

    override fun onClearUserInfoClicked() {
        // NEW_TASK together with CLEAR_TASK clears the whole task, leaving the welcome screen as
        // its only activity. finish() also ends this activity right away.
        startActivity(
            WelcomeActivity.createIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    override fun onSettingsClicked() {
        // Sets FOR_SAVING before settings opens. onChangeFacultyClicked, onChangeGroupClicked and
        // onChangeTeacherClicked do not set a mode themselves, so they rely on this one.
        viewModel.onMenuItemSelected(SelectedInfoMode.FOR_SAVING)
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = SettingsFragment::newInstance,
            fragmentTag = SettingsFragment.TAG,
            addToBackStack = true
        )
    }

    override fun onShowMapClicked() {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = CampusMapFragment::newInstance,
            fragmentTag = CampusMapFragment.TAG,
            addToBackStack = true
        )
    }

    override fun onFavoritesClicked() {
        openFavoritesFragment(FavoritesLaunchType.FAVORITES)
    }

    /**
     * Asks for both calendar permissions at once. The result is handled by
     * requestCalendarPermission.
     */
    override fun onCalendarExportClicked() = requestCalendarPermission.launch(
        arrayOf(READ_CALENDAR, WRITE_CALENDAR)
    )

    override fun onFeedbackClicked() {
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = { FeedbackFragment.newInstance() },
            fragmentTag = FeedbackFragment.TAG,
            addToBackStack = true
        )
    }

    override fun onServicesClicked() = startActivity(ServiceActivity.createIntent(this))

    /**
     * This only advances the flow to the group chooser. Nothing reaches the view model until a
     * group is picked.
     */
    override fun onFacultySelected(faculty: Faculty) {
        openChooseGroupFragment(faculty)
    }

    /**
     * Forwards the picked group and its faculty. What follows, a schedule or a settings save, is
     * decided by the view model based on the mode set earlier.
     */
    override fun onGroupSelected(group: Group, faculty: Faculty) {
        viewModel.onGroupSelected(group, faculty)
    }

    override fun onProfessorSelected(professor: Professor) {
        viewModel.onProfessorSelected(professor)
    }

    override fun onBuildingSelected(building: Building) {
        // The audience chooser receives the building id and shows the building's name as its
        // title.
        replaceFragment(
            container = R.id.menuFragmentContainer,
            block = {
                ChooseAudienceFragment.newInstance(
                    buildingId = building.id,
                    placeholderText = getString(R.string.choose_auditory_name_hint),
                    titleText = building.name
                )
            },
            fragmentTag = ChooseAudienceFragment.TAG,
            addToBackStack = true
        )
    }

    override fun onAudienceSelected(audience: Audience) {
        viewModel.onAudienceSelected(audience)
    }

    override fun onChangeFacultyClicked() {
        openChooseFacultyFragment()
    }

    override fun onChangeGroupClicked(facultyId: String, facultyName: String) {
        // Only the faculty id and name are known here, so the faculty is rebuilt from those two
        // values. The name becomes the group chooser's title.
        openChooseGroupFragment(Faculty(facultyId, facultyName, "", ""))
    }

    override fun onChangeTeacherClicked() {
        openChooseProfessorFragment()
    }

    override fun onExportSucceeded() {
        showSuccessSnack(R.string.export_to_calendar_success_message)
    }

    override fun onSendFeedbackClicked() {
        // Feedback was opened with a back-stack entry, so going back after sending returns to the
        // previous screen.
        onBackPressed()
    }
}

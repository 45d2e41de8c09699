/*
 * Runs the schedule screen. It builds a ScheduleViewModel from the ScheduleUiParams extra in the
 * launching intent and forwards toolbar and bottom-navigation taps to that view model. It reacts
 * to the view model's LiveData by swapping the daily or weekly fragment into
 * scheduleFragmentContainer, updating the navigation bar, title chevron and easter-egg button, and
 * showing snackbars, dialogs or other screens. Fragments and dialogs call back through the
 * listener interfaces the activity implements, passing dates, week numbers, lesson presence and
 * dialog results on to the view model. The date and week LiveData are read straight through from
 * the view model.
 */
package ru.cydelix.intime.presentation.schedule

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.userdata.model.UserRole
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityScheduleBinding
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.extensions.replaceFragment
import ru.cydelix.intime.presentation.common.extensions.showSuccessSnack
import ru.cydelix.intime.presentation.easter.egg.ConnectToInTimePlusDialogFragment
import ru.cydelix.intime.presentation.onboarding.OnboardingActivity
import ru.cydelix.intime.presentation.options.OptionsActivity
import ru.cydelix.intime.presentation.options.model.OptionsLaunchType
import ru.cydelix.intime.presentation.schedule.common.ScheduleDateListener
import ru.cydelix.intime.presentation.schedule.common.ScheduleToolbarListener
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView.ButtonType
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView.FormatState
import ru.cydelix.intime.presentation.schedule.datepicker.PeekDateBottomSheetDialogFragment
import ru.cydelix.intime.presentation.schedule.day.DailyScheduleFragment
import ru.cydelix.intime.presentation.schedule.model.ScheduleAction
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate
import ru.cydelix.intime.presentation.schedule.model.ScheduleNameData
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.schedule.week.WeeklyScheduleFragment

class ScheduleActivity : AppActivity(R.layout.activity_schedule), ScheduleToolbarListener, ScheduleDateListener,
    PeekDateBottomSheetDialogFragment.DatePickerFragmentListener,
    ConnectToInTimePlusDialogFragment.ConnectToInTimePlusListener, LessonsListener {

    private val binding by viewBinding(ActivityScheduleBinding::bind)

    /**
     * The view model parameter is the KEY_SCHEDULE_PARAMS extra. It is null when the activity was
     * started through createClearStackIntent, createPendingIntent or createIntent without params.
     */
    private val viewModel: ScheduleViewModel by viewModel { parametersOf(intent?.extras?.get(KEY_SCHEDULE_PARAMS)) }

    /**
     * These getters pass straight through, so every ScheduleDateListener caller observes the same
     * view-model LiveData instances.
     */
    override val dateLiveData: LiveData<LocalDate>
        get() = viewModel.dateLiveData

    override val weekNumberLiveData: LiveData<Int>
        get() = viewModel.weekNumberLiveData

    /**
     * This is registered as a property initializer because a launcher must be registered before
     * the activity reaches STARTED. The empty callback means the grant result is ignored and the
     * screen works either way.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObservation()
        // The permission request runs on every onCreate, including recreation after a
        // configuration change.
        requestNotificationPermission()
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified on every resume, including the return from OptionsActivity or
        // OnboardingActivity.
        viewModel.onResume()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun openDailySchedule() {
        // The lambda reads scheduleUiParams only when replaceFragment invokes it, so the fragment
        // gets the view model's current params.
        replaceFragment(R.id.scheduleFragmentContainer, DailyScheduleFragment.TAG) {
            DailyScheduleFragment.newInstance(viewModel.scheduleUiParams)
        }
    }

    private fun openWeeklySchedule() {
        replaceFragment(R.id.scheduleFragmentContainer, WeeklyScheduleFragment.TAG) {
            WeeklyScheduleFragment.newInstance(viewModel.scheduleUiParams)
        }
    }

    private fun initView() {
        with(binding) {
            scheduleToolbar.setNavigationOnClickListener { finish() }
            scheduleInfoLayout.setOnClickListener {
                // The tap is ignored while isUserSchedule has no value yet or is false. Only the
                // case that also shows the chevron opens the combine-schedule options.
                val isArrowVisible = viewModel.isUserSchedule.value ?: return@setOnClickListener
                if (!isArrowVisible) return@setOnClickListener
                val options = OptionsActivity.createIntent(this@ScheduleActivity, OptionsLaunchType.COMBINE_SCHEDULE)
                this@ScheduleActivity.startActivity(options)
            }
            // This is a placeholder title, empty when no params were passed. changeTitle later
            // replaces it with role-specific text.
            toolbarTitleText.text = viewModel.scheduleUiParams?.name.orEmpty()
            setupBottomNavigation()
            cancelLessonsButton.setOnClickListener {
                // A random entry is picked on every tap. Kotlin's Array.random throws
                // NoSuchElementException if the resource array is empty.
                val cancelLessonsMessages = resources.getStringArray(R.array.easter_egg_cancel_lessons_message)
                val message = cancelLessonsMessages.random()
                showSuccessSnack(message)
            }
        }
    }

    override fun onHasLessons(hasLessons: Boolean) {
        viewModel.hasLessonsChanged(hasLessons)
    }

    private fun setupBottomNavigation() {
        // Most branches first report the tap to the view model and then navigate, so the view
        // model sees the click even when another screen opens.
        binding.scheduleBottomNavigationView.setOnItemSelectListener {
            when (it) {
                ButtonType.FAVORITE -> {
                    viewModel.onFavoritesOpen()
                    val options = OptionsActivity.createIntent(this, OptionsLaunchType.FAVORITES)
                    startActivity(options)
                }

                ButtonType.DATE -> {
                    viewModel.onSelectDateClick()
                    PeekDateBottomSheetDialogFragment.newInstance()
                        .show(supportFragmentManager, PeekDateBottomSheetDialogFragment.TAG)
                }

                ButtonType.TODAY -> {
                    viewModel.onTodayClick()
                    // LocalDate.now() uses the device's default time zone, so "today" follows the
                    // phone's clock and zone.
                    viewModel.setDate(LocalDate.now())
                }

                ButtonType.MENU -> {
                    startMenuScreen()
                }

                ButtonType.ADD_TO_FAVORITE -> viewModel.addScheduleToFavorites()
                ButtonType.DELETE_FROM_FAVORITE -> viewModel.removeFromFavorites()
                ButtonType.HOME -> {
                    // The activity restarts in a fresh task with the back stack cleared and no
                    // params, so the new view model receives null.
                    val mainIntent = createClearStackIntent(this)
                    startActivity(mainIntent)
                }

                ButtonType.DAY -> {
                    viewModel.onDailyScheduleClick()
                    // DAY and WEEK never swap fragments here. changeScheduleFormat makes
                    // scheduleFormatState emit, and its observer opens the matching fragment.
                    viewModel.changeScheduleFormat()
                }

                ButtonType.WEEK -> {
                    viewModel.onWeeklyScheduleClick()
                    viewModel.changeScheduleFormat()
                }

                else -> {}
            }
        }
    }

    private fun initObservation() {
        viewModel.event.observe(this) {
            // A null from contentIfNotHandled means there is nothing to act on, so the event is
            // skipped.
            val action = it.contentIfNotHandled ?: return@observe
            handleAction(action)
        }
        viewModel.navigationState.observe(this) {
            // The navigation view is updated only from view-model state, never directly by the
            // click handler above.
            binding.scheduleBottomNavigationView.navigationState = it
        }
        viewModel.scheduleFormatState.observe(this) {
            binding.scheduleBottomNavigationView.scheduleFormatState = it
            // Any FormatState other than DAY or WEEK updates the bar but leaves the current
            // fragment in place.
            when (it) {
                FormatState.DAY -> openDailySchedule()
                FormatState.WEEK -> openWeeklySchedule()
                else -> {}
            }
        }
        viewModel.isUserSchedule.observe(this) {
            // The chevron marks the title as tappable, matching the isUserSchedule gate in the
            // info layout's click listener.
            val drawable = if (it) ContextCompat.getDrawable(this, R.drawable.ic_chevron_down) else null
            binding.toolbarTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        viewModel.easterEggState.observe(this) { state ->
            binding.cancelLessonsButton.isVisible = state.isCancelLessonsButtonVisible
        }
    }

    private fun handleAction(action: ScheduleAction) {
        when (action) {
            // Each ScheduleAction maps to exactly one effect. This when is a statement, so each
            // action is acted on once per delivered event.
            ScheduleAction.AddedToFavorites -> showSuccessSnack(R.string.schedule_added_to_favorite)
            ScheduleAction.RemovedFromFavorites -> showSuccessSnack(R.string.schedule_removed_to_favorite)
            ScheduleAction.ShowMiniappOnboard -> showMiniappOnboarding()
            ScheduleAction.ShowEasterEgg -> showEasterEgg()
        }
    }

    private fun startMenuScreen() {
        val options = OptionsActivity.createIntent(this)
        startActivity(options)
    }

    private fun showMiniappOnboarding() {
        val onboarding = OnboardingActivity.createIntent(this)
        startActivity(onboarding)
    }

    private fun showEasterEgg() {
        ConnectToInTimePlusDialogFragment.create().show(supportFragmentManager, ConnectToInTimePlusDialogFragment.TAG)
    }

    /**
     * Both ConnectToInTimePlusListener callbacks only inform the view model; dismissing or
     * connecting changes no view here.
     */
    override fun onHide() {
        viewModel.onEasterEggDialogHidden()
    }

    override fun onConnect() {
        viewModel.connectToEasterEgg()
    }

    /**
     * Calls from the date picker go through setDate, the same path the TODAY button uses.
     */
    override fun onDateSelected(date: LocalDate) {
        viewModel.setDate(date)
    }

    override fun onWeekSelected(week: Int) {
        viewModel.setWeekNumber(week)
    }

    override fun changeTitle(scheduleName: ScheduleNameData) {
        with(binding) {
            // For example, combinedScheduleCount 2 for a STUDENT formats
            // schedule_combined_group_name with the name and 2. A count of 0 uses
            // schedule_group_name. A professor with 0 gets the bare name.
            val isCombinedSchedule = scheduleName.combinedScheduleCount > 0
            // Because this when is an expression over userRole, it must cover every UserRole
            // value, so adding a role means adding a branch.
            toolbarTitleText.text = when (scheduleName.userRole) {
                UserRole.STUDENT -> {
                    if (isCombinedSchedule) {
                        getString(
                            R.string.schedule_combined_group_name,
                            scheduleName.name,
                            scheduleName.combinedScheduleCount,
                        )
                    } else {
                        getString(R.string.schedule_group_name, scheduleName.name)
                    }
                }

                UserRole.PROFESSOR ->
                    if (isCombinedSchedule) {
                        getString(
                            R.string.schedule_combined_professor_name,
                            scheduleName.name,
                            scheduleName.combinedScheduleCount,
                        )
                    } else {
                        scheduleName.name
                    }
            }
        }
    }

    override fun changeSubtitle(date: ScheduleDate) {
        // date.month indexes common_months directly, so it must fall within the array. For
        // example, 0 selects the first entry, and an index outside the array throws.
        binding.toolbarSubTitleText.text = getString(
            R.string.schedule_week_date,
            resources.getStringArray(R.array.common_months)[date.month],
            date.year.toString(),
            date.week.toString(),
        )
    }

    override fun setNavigationIcon(isBackArrowVisible: Boolean) {
        // A null icon hides the back arrow, but the finish() listener set in initView stays
        // attached.
        binding.scheduleToolbar.navigationIcon =
            if (isBackArrowVisible) AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back) else null
    }

    override fun getRootLayout(): View = binding.root

    companion object {
        fun createIntent(context: Context, scheduleParams: ScheduleUiParams? = null): Intent {
            // Omitting scheduleParams still writes the key with a null value, which the view model
            // then receives.
            return Intent(context, ScheduleActivity::class.java).putExtra(KEY_SCHEDULE_PARAMS, scheduleParams)
        }

        fun createClearStackIntent(context: Context): Intent {
            return Intent(context, ScheduleActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        fun createPendingIntent(context: Context): PendingIntent {
            // The request code RC_NOTIFICATION identifies this PendingIntent. FLAG_ONE_SHOT lets
            // it be sent once, and FLAG_IMMUTABLE stops senders from filling in the intent. It
            // opens the screen without params.
            return PendingIntent.getActivity(
                context,
                RC_NOTIFICATION,
                createIntent(context),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT,
            )
        }

        private const val KEY_SCHEDULE_PARAMS = "KEY_SCHEDULE_PARAMS"
        private const val RC_NOTIFICATION = 300
    }
}

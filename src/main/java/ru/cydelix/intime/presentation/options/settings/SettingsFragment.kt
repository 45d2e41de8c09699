/*
 * Shows the user's current schedule unit on a settings screen and lets them change it, toggle
 * notifications or open the privacy policy. Display data flows one way from the view model's
 * LiveData into the views, while taps on faculty, group or teacher are handed to a host listener.
 * The notification switch is written by the observer and read by its own change listener, so the
 * listener ignores values that match the saved state. On API 33 and above, turning notifications
 * on goes through a permission request before the view model is told.
 */
package ru.cydelix.intime.presentation.options.settings

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentSettingsBinding
import ru.cydelix.intime.presentation.choose.common.ChooseFragment
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.showErrorSnack
import ru.cydelix.intime.presentation.common.extensions.showSomethingWentWrongSnack
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener
import ru.cydelix.intime.presentation.common.utils.IntentUtils
import ru.cydelix.intime.presentation.options.settings.model.SettingsAction

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    /**
     * The binding is only usable while the fragment's view exists, which holds for every use here
     * since all are made from view callbacks.
     */
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    private val viewModel by viewModel<SettingsViewModel>()
    /**
     * Lazy, so the host lookup happens on first use in a click handler rather than when the
     * fragment is constructed.
     */
    private val listener: ChooseSettingsFragmentListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@SettingsFragment, ChooseSettingsFragmentListener::class.java) }
    }
    private val toolbarListener: ToolbarListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@SettingsFragment, ToolbarListener::class.java) }
    }
    /**
     * Lazy because requireContext throws if the fragment is not yet attached to a context.
     */
    private val toolbarTitle by lazy { requireContext().getString(R.string.menu_settings) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again each time this screen comes back to the
        // foreground.
        toolbarListener.changeToolbarTitle(toolbarTitle)
    }

    private fun initView() = with(binding) {
        settingsImageFaculty.setOnClickListener {
            listener.onChangeFacultyClicked()
        }
        settingsImageGroup.setOnClickListener {
            // If no unit has loaded yet, the tap does nothing; a null faculty id or name is passed
            // on as an empty string.
            viewModel.userScheduleUnit.value?.let {
                listener.onChangeGroupClicked(
                    facultyId = it.secondaryUnitId.orEmpty(),
                    facultyName = it.secondaryUnitName.orEmpty(),
                )
            }
        }
        settingsImageTeacher.setOnClickListener {
            listener.onChangeTeacherClicked()
        }
        settingsSwitchNotifications.setOnCheckedChangeListener { _, isChecked ->
            // The observer below sets the saved value on the switch; only a change by the user
            // goes on, so showing the saved value never asks for the permission again.
            if (isChecked == viewModel.isNotificationsEnabledLiveData.value) return@setOnCheckedChangeListener
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so only enabling on
            // those versions waits for the permission result; turning off, or any change on older
            // versions, is saved at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                viewModel.setNotification(isChecked)
            }
        }
        settingsTextPolicy.setOnClickListener { onPolicyClick() }
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The switch is still checked from the user's tap, so this saves true.
                viewModel.setNotification(binding.settingsSwitchNotifications.isChecked)
            } else {
                // The saved value is unchanged (off), so unchecking here only puts the switch back.
                binding.settingsSwitchNotifications.isChecked = false
                showErrorSnack(R.string.common_error_no_notifications_permission)
            }
        }

    private fun onPolicyClick() {
        startActivity(IntentUtils.getBrowserIntent(getString(R.string.privacy_policy_url)))
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.settingsSwitchNotifications.isEnabled = state.isNotificationSwitchEnabled
        }

        viewModel.userScheduleUnit.observe(viewLifecycleOwner) {
            setScheduleUnitInfo(it)
            // Called once the unit text is set, so a postponed enter transition starts with the
            // fields already filled.
            startPostponedEnterTransition()
        }

        viewModel.isNotificationsEnabledLiveData.observe(viewLifecycleOwner) {
            // Setting isChecked fires the change listener above, which returns early because the
            // value equals the saved one.
            binding.settingsSwitchNotifications.isChecked = it
        }
        viewModel.event.observe(viewLifecycleOwner) {
            // The event is handled only when contentIfNotHandled returns non-null content.
            it.contentIfNotHandled?.let(::handleAction)
        }
    }

    private fun handleAction(action: SettingsAction) {
        when (action) {
            is SettingsAction.Error -> {
                showSomethingWentWrongSnack()
            }
        }
    }

    /**
     * Group and teacher fields both get primaryUnitName, and visibility decides which shows: a
     * GROUP unit shows the faculty from secondaryUnitName and the group from primaryUnitName,
     * while a PROFESSOR unit shows the teacher name; any other type hides both groups.
     */
    private fun setScheduleUnitInfo(unit: ScheduleUnit) = with(binding) {
        groupStudent.isVisible = unit.type == ScheduleType.GROUP
        groupTeacher.isVisible = unit.type == ScheduleType.PROFESSOR
        settingsTextFaculty.text = unit.secondaryUnitName
        settingsTextGroup.text = unit.primaryUnitName
        settingsTextTeacher.text = unit.primaryUnitName
    }

    /**
     * The host must implement this, along with ChooseFragmentListener, to handle requests to
     * change faculty, group or teacher.
     */
    interface ChooseSettingsFragmentListener : ChooseFragment.ChooseFragmentListener {
        fun onChangeGroupClicked(facultyId: String, facultyName: String)
        fun onChangeFacultyClicked()
        fun onChangeTeacherClicked()
    }

    companion object {
        val TAG: String = SettingsFragment::class.java.simpleName

        fun newInstance() = SettingsFragment()
    }
}

/*
 * Runs a setup step that either turns notifications on or lets the user skip it. On Android
 * versions below 13 the enable button goes straight to the view model. On newer versions it first
 * asks for the POST_NOTIFICATIONS permission: a grant continues the same way, and a denial ends
 * the step. Each path ends by calling the host's listener, which is looked up lazily on first use.
 */
package ru.cydelix.intime.presentation.setup.notification

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentEnableNotificationsBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class EnableNotificationsFragment :
    Fragment(R.layout.fragment_enable_notifications) {

    private val binding: FragmentEnableNotificationsBinding by viewBinding()

    private val viewModel: EnableNotificationsViewModel by viewModel()

    /**
     * The lookup runs at the first callback, not when the fragment is constructed.
     */
    private val listener: EnableNotificationsFragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, EnableNotificationsFragmentListener::class.java)
    }

    /**
     * Registered as a property initializer so it happens during fragment creation, which the
     * Activity Result API requires before the fragment is started.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            when {
                isGranted -> enableNotification()
                else -> listener.onCompleteNotificationsEnabling()
            }
        }

    /**
     * The host implements this; it is called whenever the step ends, whether notifications were
     * saved, denied or skipped.
     */
    interface EnableNotificationsFragmentListener {
        fun onCompleteNotificationsEnabling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun initView() {
        binding.enableButton.setOnClickListener {
            when {
                // Below API 33 posting notifications needs no runtime permission, so the save
                // starts at once.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> enableNotification()
                else -> requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        binding.skipButton.setOnClickListener {
            listener.onCompleteNotificationsEnabling()
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed and
        // never touch a dead binding.
        viewModel.event.observe(viewLifecycleOwner) {
            // The step completes only when contentIfNotHandled yields a value, which follows the
            // save, whether it succeeded or not.
            it.contentIfNotHandled?.let { listener.onCompleteNotificationsEnabling() }
        }
    }

    /**
     * Both the direct path and the granted-permission path go through here, so the loading state
     * is set in one place.
     */
    private fun enableNotification() {
        binding.enableButton.isLoading = true
        viewModel.onEnableNotificationsClick()
    }

    companion object {
        val TAG: String = EnableNotificationsFragment::class.java.simpleName

        /**
         * Takes no arguments, because the step needs no input.
         */
        fun newInstance() = EnableNotificationsFragment()
    }
}

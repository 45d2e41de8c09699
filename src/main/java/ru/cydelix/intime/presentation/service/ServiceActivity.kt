/*
 * Hosts the service screens in one fragment container: the service list is shown first, and
 * picking a service pushes its details fragment onto the back stack. The activity acts as listener
 * for both fragments. Closing or failing in the details screen pops back to the list, and the back
 * arrow in the list finishes the activity. A login request starts the login activity for a result,
 * and any result other than OK also pops the details screen.
 */
package ru.cydelix.intime.presentation.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.contract.ActivityResultContracts

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ActivityServiceBinding
import ru.cydelix.intime.presentation.common.AppActivity
import ru.cydelix.intime.presentation.common.BackPressedDispatcherContract
import ru.cydelix.intime.presentation.common.extensions.replaceFragment
import ru.cydelix.intime.presentation.common.extensions.showErrorSnack
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.service.list.ServiceListFragment
import ru.cydelix.intime.presentation.service.service.ServiceFragment

class ServiceActivity :
    AppActivity(R.layout.activity_service),
    ServiceListFragment.ServiceListScreenListener,
    ServiceFragment.ServiceDetailsListener,
    BackPressedDispatcherContract {

    /**
     * BIND attaches the binding to the view already set as content instead of inflating a new one.
     */
    private val binding: ActivityServiceBinding by viewBinding(CreateMethod.BIND)

    // Closes the current screen when the user backs out of the login flow
    private val openLoginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            onCloseClicked()
        }
    }

    override fun getRootLayout(): View = binding.root

    /**
     * Gives fragments this activity's own back dispatcher through the contract.
     */
    override val dispatcher: OnBackPressedDispatcher
        get() = onBackPressedDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragments itself, so adding the list
        // again would stack a duplicate.
        if (savedInstanceState == null) initView()
    }

    /**
     * The list is not put on the back stack, so system back from it leaves the activity.
     */
    private fun initView() {
        replaceFragment(
            container = R.id.serviceFragmentContainer,
            fragmentTag = ServiceListFragment.TAG,
        ) {
            ServiceListFragment.newInstance()
        }
    }

    override fun onBackArrowClick() = finish()

    /**
     * The details screen goes on the back stack so that onCloseClicked can pop it and show the
     * list again.
     */
    override fun openService(service: Service) {
        replaceFragment(
            container = R.id.serviceFragmentContainer,
            fragmentTag = ServiceFragment.TAG,
            addToBackStack = true
        ) {
            ServiceFragment.newInstance(service)
        }
    }

    override fun onCloseWithShowingSnackbar(error: Throwable) {
        onCloseClicked()
        // Falls back to a fixed string when the throwable has no message.
        val errorMessage = error.message ?: getString(R.string.service_details_error_cannot_launch_service)
        showErrorSnack(errorMessage)
    }

    /**
     * Pops the top back-stack entry, which is the details screen when one is open.
     */
    override fun onCloseClicked() {
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.popBackStack()
            commit()
        }
    }

    override fun onStartLoginScreen() {
        openLoginActivity.launch(
            LoginActivity.createIntent(this, LoginScreenStartState.SERVICE_AUTHORIZATION)
        )
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ServiceActivity::class.java)
    }

}

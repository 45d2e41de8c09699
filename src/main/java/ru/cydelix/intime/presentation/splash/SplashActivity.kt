/*
 * Entry activity that keeps the system splash screen up while SplashViewModel decides where to go.
 * It then starts the schedule, welcome or login-accept screen and finishes itself, so back
 * navigation cannot return here. The ViewModel emits SplashEvents through a LiveData observed with
 * this activity as lifecycle owner. Each event is unwrapped through contentIfNotHandled and
 * ignored when that yields null.
 */
package ru.cydelix.intime.presentation.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.splash.model.SplashEvent
import ru.cydelix.intime.presentation.welcome.WelcomeActivity

class SplashActivity : AppCompatActivity() {

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splashscreen library requires installSplashScreen to be called before
        // super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash stays visible until the activity navigates away and finishes
        splashScreen.setKeepOnScreenCondition { true }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.event.observe(this) { event ->
            event.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    /**
     * The when has no else branch, so a SplashEvent subtype without a branch here is silently
     * ignored.
     */
    private fun handleAction(action: SplashEvent) {
        when (action) {
            SplashEvent.ShowScheduleScreen -> startScheduleScreen()
            SplashEvent.ShowWelcomeScreen -> startWelcomeScreen()
            SplashEvent.ShowAcceptUserInfoScreen -> startAcceptDataScreen()
        }
    }

    private fun startWelcomeScreen() {
        startActivity(WelcomeActivity.createIntent(this))
        finish()
    }

    private fun startScheduleScreen() {
        startActivity(ScheduleActivity.createIntent(this))
        finish()
    }

    private fun startAcceptDataScreen() {
        // The ACCEPT start state opens the login screen in accept mode, which the ViewModel
        // chooses when temporary user info is saved.
        startActivity(LoginActivity.createIntent(this, LoginScreenStartState.ACCEPT))
        finish()
    }
}

/*
 * Runs the app's start screens under Robolectric and checks where each one routes. Each test first
 * seeds state through the Koin graph: a session, temp user info or a legacy user row. It then
 * launches an activity, waits on the main looper and reads the intent that activity started.
 * routeFromSplash combines the splash launch, the wait for it to finish and the intent lookup. The
 * fresh-install test expects nothing to be saved before the test's own setup.
 */
package ru.cydelix.intime.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.cydelix.data.database.userdata.UserDataDao
import ru.cydelix.data.database.userdata.model.FacultyDb
import ru.cydelix.data.database.userdata.model.GroupDb
import ru.cydelix.data.database.userdata.model.UserDetailsDb
import ru.cydelix.data.database.userdata.model.UserInfoEntity
import ru.cydelix.data.database.userdata.model.UserRoleDb
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.user.session.model.Session
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.onboarding.OnboardingActivity
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.setup.SetupActivity
import ru.cydelix.intime.presentation.splash.SplashActivity
import ru.cydelix.intime.presentation.welcome.WelcomeActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    /**
     * Resolves T from the global Koin container, so tests reach the same singletons the app uses.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Returns the intent the splash started, or null if it started none. Waiting for isFinishing
     * first lets the splash finish routing before the intent is read.
     */
    private fun routeFromSplash(): Intent? {
        val splash = launch(SplashActivity::class.java).get()
        awaitMain { splash.isFinishing }
        return nextStarted(splash)
    }

    @Test
    fun aFreshInstallLandsOnWelcome() {
        // With no session, temp info or legacy data saved, the splash routes to welcome.
        assertEquals(WelcomeActivity::class.java.name, routeFromSplash()?.component?.className)
    }

    /** The user properties sent so far, as the analytics stand-in logs them. */
    private fun sentUserProperties() =
        ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("user property") }

    @Test
    fun aSavedSessionLandsOnScheduleAndWithTempUserInfoOnLoginAccept() = runBlocking {
        // A saved session alone is enough for the splash to route to the schedule.
        koin<SessionDataSource>().createSession(Session.create("access", "refresh"))
        val splash = launch(SplashActivity::class.java)
        awaitMain { splash.get().isFinishing }
        assertEquals(ScheduleActivity::class.java.name, nextStarted(splash.get())?.component?.className)
        // The auth user property is sent after routing, so the test waits for it instead of
        // asserting it at once.
        awaitMain { "user property tsu_account_auth = true" in sentUserProperties() }

        // The app goes to the background (the process lifecycle waits after the last pause) and
        // comes back: the user properties are sent again.
        splash.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Clearing the log means the next wait can only pass on a new send, not the earlier one.
        ShadowLog.clear()
        splash.start().resume()
        awaitMain { "user property tsu_account_auth = true" in sentUserProperties() }

        // Saved temp user info overrides the session: the same splash now routes to login. The
        // start state ACCEPT travels in the KEY_SCREEN_START_STATE extra.
        koin<TempUserInfoInteractor>().saveTempUserInfo(AuthUserInfo())
        val login = routeFromSplash()!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("ACCEPT", login.extras?.get("KEY_SCREEN_START_STATE").toString())
    }

    @Test
    fun theMigrationsTurnLegacyUserInfoIntoASessionAndTheMainScheduleUnit() = runBlocking {
        // The legacy row is written before the splash launches, so the splash's startup finds it.
        withContext(Dispatchers.IO) {
            koin<UserDataDao>().addUserInfo(
                UserInfoEntity(
                    UserRoleDb.STUDENT,
                    UserDetailsDb.GroupDetailsDb(GroupDb("g1", "Группа 931", false), FacultyDb("f1", "History", "#fff", "")),
                )
            )
        }

        // The legacy student row alone is enough to reach the schedule.
        assertEquals(ScheduleActivity::class.java.name, routeFromSplash()?.component?.className)
        val main = koin<ScheduleUnitDataSource>().getMainUserScheduleUnit()
        // The group id becomes the unit id, and primaryUnitName is expected to be 931, the number
        // part of the legacy group name.
        assertEquals("g1" to "931", main?.id to main?.primaryUnitName)
        // The migrated session exists but reads as not logged in.
        assertEquals(false, koin<SessionDataSource>().getCurrentSession()?.isLogged)
    }

    @Test
    fun welcomeOpensLoginAndSetup() {
        val welcome = launch(WelcomeActivity::class.java).get()
        welcome.findViewById<android.view.View>(R.id.loginLayout).performClick()
        // Robolectric only records started activities, so the test checks the started intent's
        // class.
        assertEquals(LoginActivity::class.java.name, nextStarted(welcome)?.component?.className)

        // A second welcome instance is needed because the first one has already started login.
        val again = launch(WelcomeActivity::class.java).get()
        again.findViewById<android.view.View>(R.id.continueWithoutAuthButton).performClick()
        assertEquals(SetupActivity::class.java.name, nextStarted(again)?.component?.className)
    }

    @Test
    fun onboardingWalksItsSlidesAndReadsMoreInTheBrowser() {
        // Registers an activity that accepts https VIEW intents, so the read-more link resolves to
        // an activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        val onboarding: Activity = launch(OnboardingActivity::class.java).get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        val next = onboarding.findViewById<TextView>(R.id.btnNext)

        onboarding.findViewById<TextView>(R.id.readMoreTextView).performClick()
        val readMore = nextStarted(onboarding)!!
        // The started intent must carry exactly the URL from onboarding_read_more_url.
        assertEquals(Uri.parse(onboarding.getString(R.string.onboarding_read_more_url)), readMore.data)

        next.performClick()
        // After one click the pager is on page 1 and the button reads onboarding_great. A second
        // click there finishes the activity.
        awaitMain { pager.currentItem == 1 }
        assertEquals(onboarding.getString(R.string.onboarding_great), next.text.toString())
        next.performClick()
        awaitMain { onboarding.isFinishing }

        val skipped = launch(OnboardingActivity::class.java).get()
        // Skip finishes the activity at once, so no wait comes before the assertion.
        skipped.findViewById<TextView>(R.id.btnSkip).performClick()
        assertTrue(skipped.isFinishing)
    }
}

package ru.cydelix.intime.login

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyFragment
import ru.cydelix.intime.presentation.choose.common.ChooseAdapter
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupFragment
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorFragment
import ru.cydelix.intime.presentation.common.dialog.BlockingProgressDialog
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.login.accept.LoginAcceptFragment
import ru.cydelix.intime.presentation.login.chooserole.LoginChooseRoleFragment
import ru.cydelix.intime.presentation.login.error.LoginErrorFragment
import ru.cydelix.intime.presentation.login.model.LoginScreenStartState
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.setup.SetupActivity
import ru.cydelix.intime.presentation.setup.notification.EnableNotificationsFragment
import ru.cydelix.intime.presentation.splash.SplashActivity
import ru.cydelix.intime.presentation.welcome.WelcomeActivity

/**
 * Returns the Koin instance of type T. It is internal so other test classes in the module can use
 * it too.
 */
internal inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * Blocks the test thread while block runs on Dispatchers.IO, then returns its result. This lets a
 * test call suspend data sources in a single expression.
 */
internal fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

/**
 * Puts [step] in front of the main API's server for the rest of the test (the app's own client
 * stays underneath): it may answer, fail or hold a request. Call it before anything talks to the
 * server.
 */
internal fun interceptServer(step: (Interceptor.Chain) -> Response) {
    // The current client is fetched first so the new single can wrap it. newBuilder keeps its
    // settings and interceptors, and addInterceptor appends step after them, so step sees each
    // request last before the network. The override only affects lookups made after
    // loadKoinModules; anything that resolved the client earlier keeps the old one.
    val client = koin<OkHttpClient>()
    loadKoinModules(module { single { client.newBuilder().addInterceptor(step).build() } })
}

/**
 * Builds a response for the chain's own request without calling proceed, so nothing reaches the
 * server. Only the code varies, e.g. answer(500) for a failing profile call; the message and the
 * "{}" body are fixed.
 */
internal fun Interceptor.Chain.answer(code: Int): Response = Response.Builder()
    .request(request()).protocol(Protocol.HTTP_1_1).code(code).message("stub")
    .body("{}".toResponseBody()).build()

/**
 * Lazy pre-order walk of this view and all its descendants; a view that is not a ViewGroup yields
 * only itself. Because the sequence is lazy, any() stops at the first match.
 */
internal fun View.all(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

/**
 * Counts only shown TextViews whose text is exactly equal, so hidden views and partial matches do
 * not count.
 */
internal fun Activity.hasText(text: String) =
    window.decorView.all().any { it is TextView && it.isShown && it.text.toString() == text }

/** The rows a choose list shows, once its loading has ended. */
internal fun RecyclerView.rows(): List<TextView> =
    (0 until childCount).map { getChildAt(it).all().filterIsInstance<TextView>().first() }

/** Clicks the row of the item named [text], scrolled into view first. */
internal fun RecyclerView.click(text: String) {
    // Searches the adapter's list rather than the laid-out children, so items off screen are found
    // too. A missing name gives -1, which leaves no view holder, and the !! below then throws.
    val position = (adapter as ChooseAdapter).currentList.indexOfFirst { it.name == text }
    scrollToPosition(position)
    // Measuring and laying out at the current size applies the scroll at once, so the view holder
    // for that position exists before the click.
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest : AppTest() {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The signed-in account's expected faculty, group and teacher. The tests compare screen texts
     * and saved ids with these.
     */
    private val faculty = Faculty("f-hist", "Исторический факультет", "#2E9E62", "")
    private val group = Group("g122401", "122401М", false)
    private val teacher = Professor("p-mironova", "Миронова Анна Сергеевна", "Миронова А. С.")

    /** The browser the Custom Tab opens in; the sign-in page in it is the university's. */
    @Before
    fun installBrowser() {
        // Registers an activity that accepts https VIEW intents with the DEFAULT and BROWSABLE
        // categories, so the sign-in tab's intent resolves.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("https")
            })
        }
    }

    private fun redirect(token: String?) =
        Intent(Intent.ACTION_VIEW, Uri.parse("intime://login" + (token?.let { "?token=$it" } ?: "")))

    /**
     * The login screen's current step is whichever fragment sits in loginFragmentContainer.
     */
    private fun Activity.current(): Fragment? =
        (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.loginFragmentContainer)

    private fun Activity.blockingDialog(): Fragment? =
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag(BlockingProgressDialog.TAG)

    /**
     * Returns the list only after the loading view is hidden and at least one row is bound, so
     * rows() and click() never see a loading state. A list that stays empty would keep the wait
     * from ending.
     */
    private fun Activity.list(): RecyclerView = findViewById<RecyclerView>(R.id.searchRecyclerView).also { list ->
        awaitMain { !findViewById<View>(R.id.loadingProgressView).isVisible && list.childCount > 0 }
    }

    /** Starts the login screen and waits for the sign-in tab it opens. */
    private fun startLogin(intent: Intent): Pair<ActivityController<LoginActivity>, Intent> {
        // The tab intent may not exist right after launch, so it is captured inside the wait.
        val controller = launch(LoginActivity::class.java, intent)
        var tab: Intent? = null
        awaitMain { nextStarted(controller.get())?.also { tab = it } != null }
        return controller to tab!!
    }

    /** Plays the university's page: it redirects back to the app, which was stopped meanwhile. */
    private fun ActivityController<LoginActivity>.signIn(token: String?): LoginActivity {
        // Stopping and restarting with the redirect as the new intent is how a running activity
        // gets a deep link while a tab covered it. The wait ends on either outcome: the screen
        // finishes or shows a fragment.
        pause().stop()
        newIntent(redirect(token)).restart().resume()
        awaitMain { get().isFinishing || get().current() != null }
        return get()
    }

    @Test
    fun welcomeLoginPicksTheStudentRoleOfATwoRoleAccountAndOpensTheSchedule() {
        val welcome = launch(WelcomeActivity::class.java).get()
        welcome.findViewById<View>(R.id.loginLayout).performClick()
        assertTrue(welcome.isFinishing)
        val (controller, tab) = startLogin(nextStarted(welcome)!!)
        val login = controller.get()
        // The tab must open exactly the URL from login_via_tsu_account_url.
        assertEquals(Uri.parse(login.getString(R.string.login_via_tsu_account_url)), tab.data)

        // The manifest hands the page's redirect to the running login screen.
        val info = app.packageManager.resolveActivity(redirect("sign-in-demo"), 0)!!.activityInfo
        // singleTask is what sends the redirect into the running login screen through a new
        // intent, and signIn relies on that.
        assertEquals(LoginActivity::class.java.name to ActivityInfo.LAUNCH_SINGLE_TASK, info.name to info.launchMode)
        controller.signIn("sign-in-demo")
        // This account has two roles, so the role chooser appears before the accept screen.
        assertTrue(login.current() is LoginChooseRoleFragment)
        assertFalse(login.findViewById<View>(R.id.progressView).isVisible)
        // The session and the light profile are saved before any role is picked.
        assertEquals(true, io { koin<SessionDataSource>().getCurrentSession() }?.isLogged)
        assertEquals("u-1001", io { koin<UserDatabaseDataSource>().getUserProfileLight() }?.id)
        // Reading again without the IO dispatcher must give the same id, so the profile read works
        // from either dispatcher.
        assertEquals("u-1001", runBlocking { koin<UserDatabaseDataSource>().getUserProfileLight() }?.id)

        login.findViewById<View>(R.id.loginStudentCardView).performClick()
        awaitMain { login.current() is LoginAcceptFragment }
        // Choosing the student role shows the faculty and group but not the teacher.
        assertTrue(login.hasText(faculty.name) && login.hasText(group.name) && !login.hasText(teacher.fullName))

        login.findViewById<View>(R.id.acceptInfoButton).performClick()
        // The blocking dialog is added in a fragment transaction. Running pending transactions
        // lets findFragmentByTag see it right away.
        login.supportFragmentManager.executePendingTransactions()
        assertTrue(login.blockingDialog() != null)
        awaitMain { login.current() is EnableNotificationsFragment }
        // The dialog is gone once the notification step shows.
        assertNull(login.blockingDialog())

        // With the permission granted before the click, the notification step finishes without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        login.findViewById<View>(R.id.progressButton).performClick()
        awaitMain { login.isFinishing }
        assertEquals(ScheduleActivity::class.java.name, nextStarted(login)?.component?.className)

        // single() fails unless exactly one unit was saved: the chosen group as main unit, with
        // its faculty's id as secondary.
        val unit = io { koin<ScheduleUnitDataSource>().getAll() }.single()
        assertEquals(listOf("g122401", ScheduleType.GROUP, "f-hist", true), listOf(unit.id, unit.type, unit.secondaryUnitId, unit.isMainUserScheduleUnit))
        // Accepting clears the temp user info, and enabling notifications sets the stored flag.
        assertNull(io { koin<TempUserInfoInteractor>().getTempUserInfo() })
        assertTrue(io { koin<LocalStorage>().getIsNotificationEnabled() })
    }

    @Test
    fun theAcceptScreenEditsFacultyGroupAndTeacherThroughTheChooseLists() {
        // Left unaccepted, the account's info brings the splash to the accept screen.
        io { koin<SessionDataSource>().createSession(ru.cydelix.domain.user.session.model.Session.create("a", "r")) }
        // A student's temp info plus a session makes the splash route to login in the ACCEPT
        // state.
        io { koin<TempUserInfoInteractor>().saveTempUserInfo(AuthUserInfo(group, faculty)) }
        val splash = launch(SplashActivity::class.java).get()
        awaitMain { splash.isFinishing }
        // Robolectric only records started intents, so the login screen is launched by hand from
        // the splash's intent.
        val login = launch(LoginActivity::class.java, nextStarted(splash)).get()
        awaitMain { login.current() is LoginAcceptFragment }

        login.findViewById<View>(R.id.editGroupImage).performClick()
        awaitMain { login.current() is ChooseGroupFragment }
        // The group list shows the account faculty's groups in this order.
        assertEquals(listOf("122201", "122401М"), login.list().rows().map { it.text.toString() })
        // Picking a group returns to the accept screen with the faculty unchanged.
        login.list().click("122201")
        awaitMain { login.current() is LoginAcceptFragment }
        assertTrue(login.hasText(faculty.name) && login.hasText("122201"))

        // Editing the faculty leads through the new faculty's group list before returning to the
        // accept screen, which then shows both new values.
        login.findViewById<View>(R.id.editFacultyImage).performClick()
        awaitMain { login.current() is ChooseFacultyFragment }
        login.list().click("Физический факультет")
        awaitMain { login.current() is ChooseGroupFragment }
        login.list().click("052301")
        awaitMain { login.current() is LoginAcceptFragment }
        assertTrue(login.hasText("Физический факультет") && login.hasText("052301"))

        // A teacher's info shows the teacher row alone, and a changed teacher is saved.
        io { koin<TempUserInfoInteractor>().saveTempUserInfo(AuthUserInfo(professor = teacher)) }
        // Opened directly in the ACCEPT state, not through the splash, so it reads the teacher
        // info just saved.
        val again = launch(LoginActivity::class.java, LoginActivity.createIntent(app, LoginScreenStartState.ACCEPT)).get()
        awaitMain { again.current() is LoginAcceptFragment }
        // For a teacher the group edit control is not shown.
        assertTrue(again.hasText(teacher.fullName) && !again.findViewById<View>(R.id.editGroupImage).isShown)
        again.findViewById<View>(R.id.editTeacherImage).performClick()
        awaitMain { again.current() is ChooseProfessorFragment }
        again.list().click("Орлова Марина Олеговна")
        awaitMain { again.current() is LoginAcceptFragment }
        assertTrue(again.hasText("Орлова Марина Олеговна"))
        again.findViewById<View>(R.id.acceptInfoButton).performClick()
        awaitMain { again.current() is EnableNotificationsFragment }
        // Skipping the notification step still opens the schedule, and the notification flag stays
        // false.
        again.findViewById<View>(R.id.skipButton).performClick()
        assertEquals(ScheduleActivity::class.java.name, nextStarted(again)?.component?.className)
        // The chosen teacher's id becomes the main unit's id.
        assertEquals("p-orlova", io { koin<ScheduleUnitDataSource>().getMainUserScheduleUnit() }?.id)
        assertFalse(io { koin<LocalStorage>().getIsNotificationEnabled() })
    }

    @Test
    fun aRefusedTokenAFailedProfileAndNoTokenEndWhereTheStartStateSays() {
        // The interceptor reads this on every request, so each attempt can switch profile failure
        // on or off without installing a new interceptor.
        var profileFails = false
        // Installed before any screen starts. It fails only requests whose path ends with
        // user/profile/academic, and only while profileFails is true; everything else passes
        // through.
        interceptServer { chain ->
            if (profileFails && chain.request().url.encodedPath.endsWith("user/profile/academic")) chain.answer(500)
            else chain.proceed(chain.request())
        }
        // Each attempt starts a fresh login and signs in with the given token. Whatever the
        // outcome, the progress view must be hidden afterwards.
        fun attempt(state: LoginScreenStartState, token: String?, failProfile: Boolean = false): LoginActivity {
            profileFails = failProfile
            return startLogin(LoginActivity.createIntent(app, state)).first.signIn(token).also {
                assertFalse(it.findViewById<View>(R.id.progressView).isVisible)
            }
        }
        // Gives the result code only for a finished activity and null otherwise, so a screen left
        // open matches neither result.
        fun LoginActivity.result() = shadowOf(this).resultCode.takeIf { isFinishing }

        // From the welcome screen: the error screen, which leads to setup, or back with the snack.
        val refused = attempt(LoginScreenStartState.FULL, "not-the-token")
        assertTrue(refused.current() is LoginErrorFragment)
        assertNull(io { koin<SessionDataSource>().getCurrentSession() })
        refused.findViewById<View>(R.id.loginChooseScheduleButton).performClick()
        assertEquals(SetupActivity::class.java.name, nextStarted(refused)?.component?.className)

        // A valid token whose profile load fails also ends on the error screen, and no session
        // remains.
        assertTrue(attempt(LoginScreenStartState.FULL, "sign-in-demo", failProfile = true).current() is LoginErrorFragment)
        assertNull(io { koin<SessionDataSource>().getCurrentSession() })

        // With no token, login finishes and welcome gets the intent. Welcome then shows the
        // something-went-wrong text.
        val noToken = attempt(LoginScreenStartState.FULL, null)
        assertTrue(noToken.isFinishing)
        val welcome = launch(WelcomeActivity::class.java, nextStarted(noToken)).get()
        awaitMain { welcome.hasText(welcome.getString(R.string.common_error_something_went_wrong)) }

        // For a result (menu, services): cancelled on any failure, OK after a login.
        for (state in listOf(LoginScreenStartState.AUTHORIZATION, LoginScreenStartState.SERVICE_AUTHORIZATION)) {
            // For AUTHORIZATION and SERVICE_AUTHORIZATION, a refused token, a failed profile and a
            // missing token all end in RESULT_CANCELED. Only a full sign-in ends in RESULT_OK.
            assertEquals(Activity.RESULT_CANCELED, attempt(state, "not-the-token").result())
            assertEquals(Activity.RESULT_CANCELED, attempt(state, "sign-in-demo", failProfile = true).result())
            assertEquals(Activity.RESULT_CANCELED, attempt(state, null).result())
            assertEquals(Activity.RESULT_OK, attempt(state, "sign-in-demo").result())
        }

        // From the splash with nothing left to accept: the error screen.
        val accept = launch(LoginActivity::class.java, LoginActivity.createIntent(app, LoginScreenStartState.ACCEPT)).get()
        // ACCEPT with no temp info saved goes straight to the error screen.
        awaitMain { accept.current() is LoginErrorFragment }
    }

    @Test
    fun closingTheSignInTabLeavesForTheStartStatesScreen() {
        fun closeTab(state: LoginScreenStartState): LoginActivity {
            // Coming back to the login screen without any redirect intent is how a closed tab
            // looks to it.
            val controller = startLogin(LoginActivity.createIntent(app, state)).first
            controller.pause().stop().restart().resume()
            awaitMain { controller.get().isFinishing }
            return controller.get()
        }
        // Closing the tab gives RESULT_OK in the AUTHORIZATION state but RESULT_CANCELED in
        // SERVICE_AUTHORIZATION.
        assertEquals(Activity.RESULT_OK, shadowOf(closeTab(LoginScreenStartState.AUTHORIZATION)).resultCode)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closeTab(LoginScreenStartState.SERVICE_AUTHORIZATION)).resultCode)
        val full = closeTab(LoginScreenStartState.FULL)
        // The FULL state starts its next screen without an error-snack request. getBoolean gives
        // false both when the extra is false and when it is absent.
        assertEquals(false, nextStarted(full)?.extras?.getBoolean("KEY_IS_NEED_SHOW_ERROR_SNACK"))
    }

    @Test
    fun theRedirectIntoANewLoginScreenResolvesItsViewModel() {
        // Here the redirect is the launch intent of a new login screen rather than a new intent to
        // a running one. The screen must handle it and stay open.
        val login = launch(LoginActivity::class.java, redirect("sign-in-demo")).get()
        awaitMain { true }
        assertFalse(login.isFinishing)
    }
}

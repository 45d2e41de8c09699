package ru.cydelix.intime.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import ru.cydelix.data.network.common.ApiSettings
import ru.cydelix.domain.auth.LoginViaTsuAccountUseCase
import ru.cydelix.domain.auth.LogoutUseCase
import ru.cydelix.domain.user.ObserveUserProfileUseCase
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.options.OptionsActivity
import ru.cydelix.intime.presentation.profile.ProfileActivity
import ru.cydelix.intime.presentation.profile.moreinfo.marks.StudentMarksViewModel
import java.io.File
import java.net.ServerSocket
import java.net.URL

/**
 * The profile's and the services' tests: the app against the stand-in, or against a stand-in of
 * their own on another port when a test needs other data or an outage.
 */
abstract class ProfileServicesTest : AppTest() {

    private val ownServers = mutableListOf<Process>()
    private var ownPort = 0
    private lateinit var ownData: File

    @After
    fun stopOwnServers() = stopOwnServer()

    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    protected val app get() = RuntimeEnvironment.getApplication()

    /** Signs in as the stand-in's account, and stores its profile as the login screen does. */
    protected fun logIn(storeProfile: Boolean = true) = runBlocking {
        koin<LoginViaTsuAccountUseCase>()("sign-in-demo").first().getOrThrow()
        if (storeProfile) koin<UpdateUserProfileUseCase>()().first().getOrThrow()
    }

    /** Points the app at a port of its own, where nothing answers until startOwnServer(). */
    protected fun useOwnServer(edit: JSONObject.() -> Unit = {}) {
        ownPort = ServerSocket(0).use { it.localPort }
        ownData = File.createTempFile("data", ".json").apply {
            deleteOnExit()
            writeText(JSONObject(File("stubs/api/data.json").readText()).apply(edit).toString())
        }
        System.setProperty(ApiSettings.PROPERTY, "http://intime:intime@127.0.0.1:$ownPort/")
    }

    protected fun startOwnServer() {
        val script = File("stubs/api/server.py").absolutePath
        ownServers += ProcessBuilder("python3", script, "--port", "$ownPort", "--data", ownData.path, "--quiet")
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .start()
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { URL("http://127.0.0.1:$ownPort/health").readText() }.isFailure) {
            check(System.currentTimeMillis() < deadline) { "own stub server did not start" }
            Thread.sleep(50)
        }
    }

    protected fun stopOwnServer() {
        ownServers.forEach { it.destroy(); it.waitFor() }
        ownServers.clear()
    }

    /** The texts shown under this view. */
    protected fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    protected fun <T : View> View.find(id: Int): T = findViewById(id)

    protected fun RecyclerView.isFilled() = isShown && childCount > 0

    protected fun View.shows(id: Int) = findViewById<View>(id)?.isShown == true

    protected fun View.showsList(id: Int) = findViewById<RecyclerView>(id)?.isFilled() == true

    protected fun Toolbar.clickNavigation() = children.filterIsInstance<ImageButton>().first().performClick()
}

@RunWith(RobolectricTestRunner::class)
class ProfileFlowTest : ProfileServicesTest() {

    private fun ProfileActivity.content() = window.decorView

    private fun ProfileActivity.awaitDetails(shown: Int = R.id.profileName): RecyclerView {
        awaitMain { content().showsList(R.id.profileRecycler) && content().shows(shown) }
        return content().find(R.id.profileRecycler)
    }

    private fun RecyclerView.scrollToEnd() {
        scrollBy(0, 10_000)
        awaitMain { true }
    }

    /** The texts the profile's list shows from its top to its end. */
    private fun ProfileActivity.textsThroughout(): Set<String> {
        val recycler = content().find<RecyclerView>(R.id.profileRecycler)
        recycler.scrollBy(0, -10_000)
        val seen = content().texts().toMutableSet()
        while (recycler.canScrollVertically(1)) {
            recycler.scrollBy(0, 100)
            seen += content().texts()
        }
        return seen
    }

    /** Scrolls the profile's list from its top until the view shows, and clicks it. */
    private fun ProfileActivity.scrollToAndClick(id: Int) {
        val recycler = awaitDetails()
        recycler.scrollBy(0, -10_000)
        awaitMain {
            content().shows(id) || false.also { recycler.scrollBy(0, 100) }
        }
        content().find<View>(id).performClick()
    }

    @Test
    fun theProfileFromTheMenuShowsTheStudentAndStaffPartsAndLogsOut() {
        logIn()
        val menu = launch(OptionsActivity::class.java).get()
        awaitMain { menu.findViewById<View>(R.id.profileItemLayout)?.isShown == true }
        menu.findViewById<View>(R.id.profileItemLayout).performClick()
        val profile = launch(ProfileActivity::class.java, nextStarted(menu)).get()

        profile.awaitDetails()
        val page = profile.content()
        assertTrue(page.find<TabLayout>(R.id.profileTabLayout).getChildAt(0).isShown)
        val student = listOf("Анна Миронова", "Исторический факультет", "122401М", "4.8", "Методология исторического исследования", "Историография")
        awaitMain { profile.textsThroughout().containsAll(student) }

        page.find<TabLayout>(R.id.profileTabLayout).getTabAt(1)!!.select()
        val staff = listOf("Кандидат физико-математических наук", "Доцент", "Научный сотрудник", "Научное управление")
        awaitMain { profile.textsThroughout().containsAll(staff) }

        page.find<Toolbar>(R.id.profileMainToolbar).menu.performIdentifierAction(R.id.itemProfileLogout, 0)
        awaitMain { profile.isFinishing }
        runBlocking {
            assertFalse(koin<SessionDataSource>().getCurrentSession()?.isLogged == true)
            assertNull(koin<ObserveUserProfileUseCase>()().first().getOrThrow())
        }
    }

    @Test
    fun educationNotesMarksAndExamsOpenFromTheProfileAndGoBack() {
        logIn()
        val profile = launch(ProfileActivity::class.java, ProfileActivity.createIntent(app)).get()
        val page = profile.content()
        profile.awaitDetails()

        profile.scrollToAndClick(R.id.allAttestationInfoLayout)
        awaitMain { page.showsList(R.id.educationNotesRecycler) }
        assertTrue(page.texts().containsAll(listOf("Исторический факультет", "Механико-математический факультет", "Graduate")))
        page.find<Toolbar>(R.id.educationNotesToolbar).clickNavigation()
        profile.awaitDetails()

        profile.scrollToAndClick(R.id.gradesSectionName)
        awaitMain { page.showsList(R.id.studentMarksRecycler) }
        val title = page.find<TextView>(R.id.studentMarksToolbarTitle)
        assertEquals("Credit book No. 122401-05", title.text.toString())
        assertTrue(page.find<View>(R.id.studentMarksToolbarChevronDown).isShown)
        assertTrue(page.texts().containsAll(listOf("Semester 1", "Теория и методология истории", "Graded credit", "Term paper")))
        val archive = page.texts().indexOf("Архивоведение")
        assertEquals(listOf("Архивоведение", "Exam", "Good"), page.texts().subList(archive, archive + 3))
        val good = page.find<RecyclerView>(R.id.studentMarksRecycler).children.flatMap { it.find<RecyclerView>(R.id.singleVerticalRecycler)?.children.orEmpty() }
            .first { it.find<TextView>(R.id.examGradeName).text == "Архивоведение" }.find<TextView>(R.id.examGradeText)
        assertEquals(profile.getColor(R.color.accent), good.currentTextColor)

        val semester = page.find<RecyclerView>(R.id.studentMarksRecycler).getChildAt(0)
        semester.performClick()
        awaitMain { "Теория и методология истории" !in page.texts() }
        semester.performClick()
        awaitMain { "Теория и методология истории" in page.texts() }

        title.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Credit book No. 932101-11"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        popup.menu.performIdentifierAction(popup.menu.getItem(0).itemId, 0)
        awaitMain { "Функциональный анализ" in page.texts() }
        assertEquals("Credit book No. 932101-11", title.text.toString())
        page.find<Toolbar>(R.id.studentMarksToolbar).clickNavigation()

        profile.scrollToAndClick(R.id.examsSectionName)
        awaitMain { page.showsList(R.id.studentExamsRecycler) }
        assertTrue(page.texts().containsAll(listOf("Методология исторического исследования", "Exam", "Историография", "Credit")))
        page.find<Toolbar>(R.id.studentExamsToolbar).clickNavigation()
        profile.awaitDetails()
        assertFalse(profile.isFinishing)
    }

    @Test
    fun eachProfileScreenShowsItsErrorAndRetries() {
        val profile = launch(ProfileActivity::class.java, ProfileActivity.createIntent(app)).get()
        val page = profile.content()
        val error = page.find<View>(R.id.errorView)
        awaitMain { error.isShown }
        assertFalse(page.find<View>(R.id.contentLayout).isShown)
        logIn()
        error.find<View>(R.id.errorActionButton).performClick()
        profile.awaitDetails()
        assertFalse(error.isShown)

        // Signed out while the profile is open: the screens it opens fail until a new sign-in.
        runBlocking { koin<LogoutUseCase>()() }
        profile.scrollToAndClick(R.id.allAttestationInfoLayout)
        awaitMain { page.shows(R.id.educationNotesErrorView) }
        logIn()
        page.find<View>(R.id.educationNotesErrorView).find<View>(R.id.errorActionButton).performClick()
        awaitMain { page.find<RecyclerView>(R.id.educationNotesRecycler).isFilled() }
        assertFalse(page.find<View>(R.id.educationNotesErrorView).isShown)
        profile.onBackPressedDispatcher.onBackPressed()

        runBlocking { koin<LogoutUseCase>()() }
        profile.awaitDetails()
        profile.scrollToAndClick(R.id.gradesSectionName)
        awaitMain { page.shows(R.id.studentMarksErrorView) }
        logIn()
        page.find<View>(R.id.studentMarksErrorView).find<View>(R.id.errorActionButton).performClick()
        awaitMain { page.find<RecyclerView>(R.id.studentMarksRecycler).isFilled() }
        assertEquals("Credit book No. 122401-05", page.find<TextView>(R.id.studentMarksToolbarTitle).text.toString())
    }

    @Test
    fun reloadingMarksKeepsEachCreditBookOnce() {
        logIn()
        val marks = StudentMarksViewModel(koin())
        awaitMain { marks.state.value?.marks != null }
        marks.loadUserMarks()
        awaitMain { marks.state.value?.isLoading == false }
        assertEquals(listOf("932101-11"), marks.getOtherCreditBooks())
        assertEquals(true, marks.state.value?.isChevronVisible)
    }

    @Test
    fun anAccountWithoutRolesShowsThePlaceholderAndNoMarks() {
        useOwnServer {
            getJSONObject("account").apply {
                put("creditBooks", JSONArray())
                remove("staff")
            }
        }
        startOwnServer()
        logIn()
        val profile = launch(ProfileActivity::class.java, ProfileActivity.createIntent(app)).get()
        val recycler = profile.awaitDetails(shown = R.id.noProfileText)
        assertEquals(1, recycler.adapter!!.itemCount)
        assertEquals(listOf(profile.getString(R.string.pd_no_profile_info)), recycler.getChildAt(0).texts())
        assertFalse(profile.findViewById<TabLayout>(R.id.profileTabLayout).getChildAt(0).isShown)

        val marks = StudentMarksViewModel(koin())
        awaitMain { marks.state.value?.isLoading == false }
        assertEquals(null, marks.state.value?.error)
        assertEquals(null, marks.state.value?.marks)
        assertEquals(false, marks.state.value?.isChevronVisible)
    }

    @Test
    fun upcomingExamsShowAtMostThree() {
        useOwnServer {
            val book = getJSONObject("account").getJSONArray("creditBooks").getJSONObject(0)
            val upcoming = book.getJSONArray("upcoming")
            for (i in 1..2) upcoming.put(JSONObject(upcoming.getJSONObject(0).toString()).put("id", "d-x$i").put("name", "Extra $i"))
        }
        startOwnServer()
        logIn()
        val profile = launch(ProfileActivity::class.java, ProfileActivity.createIntent(app)).get()
        profile.awaitDetails().scrollToEnd()
        val upcoming = profile.findViewById<View>(R.id.examsUpcomingView).texts()
        assertEquals(listOf("Методология исторического исследования", "Историография", "Extra 1"), upcoming.filterIndexed { i, _ -> i % 2 == 0 })

        profile.scrollToAndClick(R.id.examsSectionName)
        awaitMain { profile.findViewById<RecyclerView>(R.id.studentExamsRecycler)?.isFilled() == true }
        awaitMain { "Extra 2" in profile.window.decorView.texts() }
    }
}

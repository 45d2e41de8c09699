/*
 * Walks the setup flow, which picks a schedule without logging in, and the choose lists it shares
 * with the options screen. It covers the student and teacher paths, the step bar above them, the
 * notification step, search filtering, and the loading and error states. The tests reuse koin, io,
 * interceptServer, all, rows and click from LoginFlowTest. current and list are redefined here,
 * and current takes a container id so the options screen's menu container can be read too. Each
 * test launches an activity, drives it with clicks and back presses, waits for the expected
 * fragment and then checks what the data sources saved.
 */
package ru.cydelix.intime.login

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.user.session.model.Session
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.chooseaudience.ChooseAudienceFragment
import ru.cydelix.intime.presentation.choose.choosebuilding.ChooseBuildingFragment
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyFragment
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupFragment
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorFragment
import ru.cydelix.intime.presentation.options.OptionsActivity
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.setup.SetupActivity
import ru.cydelix.intime.presentation.setup.notification.EnableNotificationsFragment
import ru.cydelix.intime.presentation.welcome.WelcomeActivity
import java.net.UnknownHostException
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class SetupFlowTest : AppTest() {

    /**
     * Faculty names in the order the list shows them.
     */
    private val faculties = listOf("Механико-математический факультет", "Физический факультет", "Исторический факультет")

    private fun Activity.current(id: Int = R.id.setupFragmentContainer): Fragment? =
        (this as FragmentActivity).supportFragmentManager.findFragmentById(id)

    private fun Activity.list(): RecyclerView = findViewById<RecyclerView>(R.id.searchRecyclerView).also { list ->
        awaitMain { !findViewById<View>(R.id.loadingProgressView).isVisible && list.childCount > 0 }
    }

    /**
     * Setting the field's text is how these tests type a search query.
     */
    private fun Activity.search(query: String) = findViewById<EditText>(R.id.searchEditText).setText(query)

    /** Which steps the step bar shows lit, once its animations have run. */
    private fun Activity.steps(): List<Boolean> {
        // Idling the looper for one second lets the bar's colour changes finish, so the colours
        // read are final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A step counts as lit when its stepText colour equals base_white. The list has one
        // Boolean per step in view order, e.g. [true, true, false] once the student role is
        // picked.
        val lit = getColor(R.color.base_white)
        return findViewById<View>(R.id.stepProgressView).all()
            .filter { it.id == R.id.stepText }.map { (it as TextView).currentTextColor == lit }.toList()
    }

    /**
     * True only while the bar's visibility is VISIBLE.
     */
    private fun Activity.stepBarShown() = findViewById<View>(R.id.stepProgressView).isVisible

    @Test
    fun setupAsStudentFromWelcomeReplacesEarlierUnitsAndSessionAndOpensTheSchedule() {
        // A session and a main professor unit are saved first, so the test can show that setup
        // replaces them.
        io {
            koin<SessionDataSource>().createSession(Session.create("access", "refresh"))
            koin<ScheduleUnitDataSource>().addScheduleUnit(
                ScheduleUnit("p-ivanov", ScheduleType.PROFESSOR, "Иванов Пётр Андреевич", null, null, true, true)
            )
        }
        val welcome = launch(WelcomeActivity::class.java).get()
        welcome.findViewById<View>(R.id.continueWithoutAuthButton).performClick()
        assertTrue(welcome.isFinishing)
        val setup = launch(SetupActivity::class.java, nextStarted(welcome)).get()
        // Before a role is picked, only the first of three steps is lit.
        assertEquals(listOf(true, false, false), setup.steps())

        setup.findViewById<View>(R.id.studentCardView).performClick()
        awaitMain { setup.current() is ChooseFacultyFragment }
        assertEquals(listOf(true, true, false), setup.steps())
        setup.list().click("Исторический факультет")
        awaitMain { setup.current() is ChooseGroupFragment }
        assertEquals(listOf(true, true, true), setup.steps())
        assertEquals(listOf("122201", "122401М"), setup.list().rows().map { it.text.toString() })

        // Going back from the group list unlights the third step again.
        setup.onBackPressed()
        awaitMain { setup.current() is ChooseFacultyFragment }
        assertEquals(listOf(true, true, false), setup.steps())
        // Back at once after choosing, while the bar still fills the last step.
        setup.list().click("Исторический факультет")
        // Back is pressed right after the click, before the group list shows. The bar must still
        // end with two lit steps.
        setup.onBackPressed()
        awaitMain { setup.current() is ChooseFacultyFragment }
        assertEquals(listOf(true, true, false), setup.steps())
        setup.list().click("Исторический факультет")
        awaitMain { setup.current() is ChooseGroupFragment }
        setup.list().click("122401М")
        awaitMain { setup.current() is EnableNotificationsFragment }
        // The step bar is hidden on the notification step.
        assertFalse(setup.stepBarShown())

        // The permission is asked for and denied: no notifications, on to the schedule.
        setup.findViewById<View>(R.id.progressButton).performClick()
        // Robolectric records the permission request instead of showing a dialog. The test answers
        // it itself by calling onRequestPermissionsResult with PERMISSION_DENIED.
        val request = shadowOf(setup).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        setup.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denied permission still leads on to the schedule.
        assertEquals(ScheduleActivity::class.java.name, nextStarted(setup)?.component?.className)

        // single() proves the earlier professor unit was replaced. The chosen group is the main
        // unit, with the faculty's id as secondary.
        val unit = io { koin<ScheduleUnitDataSource>().getAll() }.single()
        assertEquals(listOf("g122401", "122401М", "f-hist", true), listOf(unit.id, unit.primaryUnitName, unit.secondaryUnitId, unit.isMainUserScheduleUnit))
        // The current session now reads as not logged in.
        assertEquals(false, io { koin<SessionDataSource>().getCurrentSession() }?.isLogged)
        assertFalse(io { koin<LocalStorage>().getIsNotificationEnabled() })
    }

    @Test
    fun setupAsTeacherTakesTwoStepsAndBackFromNotificationsShowsTheStepBarAgain() {
        val setup = launch(SetupActivity::class.java).get()
        setup.findViewById<View>(R.id.teacherCardView).performClick()
        awaitMain { setup.current() is ChooseProfessorFragment }
        // The teacher path has only two steps, and both are lit on the professor list.
        assertEquals(listOf(true, true), setup.steps())
        setup.list().click("Миронова Анна Сергеевна")
        awaitMain { setup.current() is EnableNotificationsFragment }
        assertFalse(setup.stepBarShown())

        // Back from the notification step returns to the professor list and shows the step bar
        // again.
        setup.onBackPressed()
        awaitMain { setup.current() is ChooseProfessorFragment }
        assertTrue(setup.stepBarShown())
        assertEquals(listOf(true, true), setup.steps())
        setup.list().click("Миронова Анна Сергеевна")
        awaitMain { setup.current() is EnableNotificationsFragment }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        setup.findViewById<View>(R.id.progressButton).performClick()
        awaitMain { setup.isFinishing }
        assertEquals(ScheduleActivity::class.java.name, nextStarted(setup)?.component?.className)
        assertEquals(ScheduleType.PROFESSOR, io { koin<ScheduleUnitDataSource>().getMainUserScheduleUnit() }?.type)
        assertTrue(io { koin<LocalStorage>().getIsNotificationEnabled() })
        // Enabling notifications subscribes to a topic whose name ends with the chosen professor's
        // id.
        assertTrue("intime.schedule.1.p-mironova" in Firebase.messaging.subscribedTopics)
    }

    @Test
    fun turningNotificationsOnThatFailsStillOpensTheSchedule() {
        val setup = launch(SetupActivity::class.java).get()
        setup.findViewById<View>(R.id.teacherCardView).performClick()
        awaitMain { setup.current() is ChooseProfessorFragment }
        setup.list().click("Орлова Марина Олеговна")
        awaitMain { setup.current() is EnableNotificationsFragment }

        // With no main unit left there is no topic to subscribe to.
        io { koin<ScheduleUnitDataSource>().clearAll() }
        // The permission is granted but no topic can be found. The schedule still opens and the
        // notification flag stays false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        setup.findViewById<View>(R.id.progressButton).performClick()
        awaitMain { setup.isFinishing }
        assertEquals(ScheduleActivity::class.java.name, nextStarted(setup)?.component?.className)
        assertFalse(io { koin<LocalStorage>().getIsNotificationEnabled() })
    }

    @Test
    fun theFacultyListShowsColoursAndSearchesTrimmedCaseInsensitivelyWithTheMatchInBold() {
        val setup = launch(SetupActivity::class.java).get()
        setup.findViewById<View>(R.id.studentCardView).performClick()
        awaitMain { setup.current() is ChooseFacultyFragment }
        val list = setup.list()
        assertEquals(faculties, list.rows().map { it.text.toString() })
        // Reads each row's icon tint in row order, one faculty colour per row.
        val tints = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<ImageView>(R.id.textWithImageImageView).imageTintList?.defaultColor
        }
        // parseColor turns the hex strings into ints comparable with the tint's defaultColor.
        assertEquals(listOf("#3D6FD9", "#D9533D", "#2E9E62").map(Color::parseColor), tints)
        // Keeps the first row's view so it can be clicked after it has left the list.
        val stale = list.getChildAt(0)

        // The query is trimmed to three letters and matched without regard to case. One faculty
        // matches, and those three letters, span 0 to 3, are bold.
        setup.search("  фИЗ ")
        awaitMain { list.rows().size == 1 }
        val row = list.rows().single().text as Spanned
        val bold = row.getSpans(0, row.length, StyleSpan::class.java).single()
        assertEquals(listOf("Физический факультет", Typeface.BOLD, 0, 3), listOf(row.toString(), bold.style, row.getSpanStart(bold), row.getSpanEnd(bold)))
        assertFalse(setup.findViewById<View>(R.id.chooseEmptySearchView).isVisible)

        setup.search("биология")
        // With no match the list is empty and the empty-search view shows.
        awaitMain { list.childCount == 0 }
        assertTrue(setup.findViewById<View>(R.id.chooseEmptySearchView).isVisible)
        // A row that has left the list takes no click.
        stale.performClick()
        // The stale row's click changes nothing; the faculty list is still the current step.
        assertTrue(setup.current() is ChooseFacultyFragment)

        // A blank query trims to nothing and brings back all three faculties.
        setup.search("   ")
        awaitMain { list.childCount == 3 }
        assertFalse(setup.findViewById<View>(R.id.chooseEmptySearchView).isVisible)
    }

    @Test
    fun aChooseListShowsLoadingThenTheNoInternetErrorWhoseButtonRetries() {
        // The latch holds every request until countDown, so the loading state can be checked
        // first.
        val answered = CountDownLatch(1)
        // Read on every request: while true, each request fails with UnknownHostException, which
        // the screen shows as the no-internet error.
        var offline = true
        interceptServer { chain ->
            answered.await()
            if (offline) throw UnknownHostException("no network") else chain.proceed(chain.request())
        }
        val setup = launch(SetupActivity::class.java).get()
        setup.findViewById<View>(R.id.studentCardView).performClick()
        awaitMain { setup.findViewById<View>(R.id.loadingProgressView)?.isVisible == true }
        // While loading, the search field is hidden.
        assertFalse(setup.findViewById<View>(R.id.searchTextInputLayout).isVisible)

        // Releasing the latch lets the held request go on and fail.
        answered.countDown()
        awaitMain { setup.findViewById<View>(R.id.searchErrorView).isVisible }
        assertEquals(setup.getString(R.string.common_error_no_internet), setup.findViewById<TextView>(R.id.errorTitleText).text.toString())
        assertFalse(setup.findViewById<View>(R.id.loadingProgressView).isVisible || setup.findViewById<View>(R.id.searchTextInputLayout).isVisible)

        // offline is cleared before the retry click, so the retried request reaches the server.
        offline = false
        setup.findViewById<View>(R.id.errorActionButton).performClick()
        // list() waits for loading to end, so the rows are checked once the retry has loaded them.
        assertEquals(faculties, setup.list().rows().map { it.text.toString() })
        assertFalse(setup.findViewById<View>(R.id.searchErrorView).isVisible)
        assertTrue(setup.findViewById<View>(R.id.searchTextInputLayout).isVisible)
    }

    @Test
    fun buildingsLeadToTheirAudiencesAndBothSearch() {
        val options = launch(OptionsActivity::class.java).get()
        // The audience choice starts on the options screen, whose choose lists sit in
        // menuFragmentContainer.
        options.onShowAuditoryScheduleClicked()
        awaitMain { options.current(R.id.menuFragmentContainer) is ChooseBuildingFragment }
        assertEquals(listOf("Главный корпус", "Лабораторный корпус", "Гуманитарный корпус"), options.list().rows().map { it.text.toString() })
        // A leading space and upper case still match exactly one building.
        options.search(" ЛАБ")
        awaitMain { options.list().rows().size == 1 }
        options.list().click("Лабораторный корпус")

        awaitMain { options.current(R.id.menuFragmentContainer) is ChooseAudienceFragment }
        // The audience list is titled with the chosen building's name.
        assertEquals("Лабораторный корпус", options.findViewById<TextView>(R.id.searchTitleTextView).text.toString())
        assertEquals(listOf("Компьютерный класс 305", "Компьютерный класс 306", "Лаборатория оптики"), options.list().rows().map { it.text.toString() })
        // The trimmed query matches the two computer classes but not the laboratory.
        options.search("класс 30 ")
        awaitMain { options.list().rows().size == 2 }
    }
}

package ru.cydelix.intime.options

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cydelix.data.network.common.ApiSettings
import ru.cydelix.domain.auth.LoginViaTsuAccountUseCase
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.domain.common.utils.DateTimeUtils.getEndOfWeek
import ru.cydelix.domain.common.utils.DateTimeUtils.getStartOfWeek
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.UpdateUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.options.OptionsActivity
import ru.cydelix.intime.presentation.options.export.ExportToCalendarBottomSheetDialogFragment
import ru.cydelix.intime.presentation.options.favorites.FavoritesFragment
import ru.cydelix.intime.presentation.options.feedback.FeedbackFragment
import ru.cydelix.intime.presentation.options.map.CampusMapFragment
import ru.cydelix.intime.presentation.options.model.OptionsLaunchType
import ru.cydelix.intime.presentation.options.settings.SettingsFragment
import ru.cydelix.intime.presentation.profile.ProfileActivity
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.service.ServiceActivity
import ru.cydelix.intime.presentation.welcome.WelcomeActivity
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import java.time.LocalDate

/** The menu and its screens, from OptionsActivity as the schedule's menu button opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OptionsFlowTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val mathFaculty = "Механико-математический факультет"
    private val ownGroup = ScheduleUnit("g931901", ScheduleType.GROUP, "931901", mathFaculty, "f-math", true, true)

    // --- menu

    @Test
    fun menuLoginRowReportsAFailedLoginAndTheProfileRowOpensTheProfileOnceLoggedIn() {
        val menu = openOptions()
        menu.row(R.id.loginItemLayout).performClick()
        val login = nextStarted(menu)!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("AUTHORIZATION", login.extras?.get("KEY_SCREEN_START_STATE").toString())
        assertNull(menu.findViewWithTextOrNull(R.string.common_error_something_went_wrong))
        shadowOf(menu).receiveResult(login, Activity.RESULT_CANCELED, null)
        awaitMain { menu.findViewWithTextOrNull(R.string.common_error_something_went_wrong) != null }

        runBlocking { koin<LoginViaTsuAccountUseCase>()("sign-in-demo").first().getOrThrow() }
        val loggedIn = openOptions()
        awaitMain { loggedIn.findViewByIdOrNull<View>(R.id.profileItemLayout) != null && loggedIn.findViewByIdOrNull<View>(R.id.loginItemLayout) == null }
        assertEquals(listOf("Анна Миронова"), loggedIn.texts().filter { it == "Анна Миронова" })
        loggedIn.row(R.id.profileItemLayout).performClick()
        assertEquals(ProfileActivity::class.java.name, nextStarted(loggedIn)?.component?.className)

        loggedIn.menuItem(R.string.menu_services).performClick()
        assertEquals(ServiceActivity::class.java.name, nextStarted(loggedIn)?.component?.className)
    }

    @Test
    fun rateDialogLikeGoesToPlayReviewDenyOpensFeedbackForGoodCloseHidesForNow() {
        GlobalContext.get().loadModules(listOf(module { factory<ReviewManager> { FakeReviewManager(get()) } }))
        val storage = koin<LocalStorage>()

        val liked = openOptions()
        assertTrue(liked.rateDialog().isShown)
        liked.rateDialog().findViewById<View>(R.id.bottomDialogSubmitButton).performClick()
        awaitMain { !liked.rateDialog().isShown && runBlocking { !storage.getIsFeedbackDialogClosedTemporal() } }
        assertFalse(openOptions().rateDialog().isShown)

        runBlocking { storage.setIsFeedbackDialogClosedTemporal(true) }
        val denied = openOptions()
        assertTrue(denied.rateDialog().isShown)
        denied.rateDialog().findViewById<View>(R.id.bottomDialogDenyButton).performClick()
        awaitMain { denied.currentScreen() is FeedbackFragment && runBlocking { !storage.getIsFeedbackDialogClosedTemporal() } }
        assertFalse(openOptions().rateDialog().isShown)

        runBlocking { storage.setIsFeedbackDialogClosedTemporal(true) }
        val closed = openOptions()
        closed.rateDialog().findViewById<View>(R.id.bottomDialogCloseImage).performClick()
        assertFalse(closed.rateDialog().isShown)
        awaitMain { runBlocking { storage.getFeedbackDialogClosedDate() } == LocalDate.now() }
        assertTrue(runBlocking { storage.getIsFeedbackDialogClosedTemporal() })
        assertFalse(openOptions().rateDialog().isShown)
    }

    @Test
    fun deleteAllDataConfirmsBlocksClearsEverythingAndGoesBackToWelcome() = runBlocking {
        koin<AddScheduleUnitUseCase>()(ownGroup)
        koin<ChangeIsNotificationsEnabledUseCase>()(true).first().getOrThrow()
        koin<LoginViaTsuAccountUseCase>()("sign-in-demo").first().getOrThrow()
        assertTrue(Firebase.messaging.subscribedTopics.contains("intime.schedule.0.g931901"))
        val menu = openOptions()
        menu.menuItem(R.string.menu_delete_data).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(menu.getString(R.string.menu_logout_dialog_message), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val blocking = menu.currentScreen()!!.childFragmentManager.findFragmentByTag("BlockingProgressDialog") as DialogFragment
        assertFalse(blocking.isCancelable)

        awaitMain { menu.isFinishing }
        val welcome = nextStarted(menu)!!
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        withContext(Dispatchers.IO) {
            assertEquals(emptyList<ScheduleUnit>(), koin<ScheduleUnitDataSource>().getAll())
            assertNull(koin<SessionDataSource>().getCurrentSession())
        }
        assertFalse(Firebase.messaging.subscribedTopics.contains("intime.schedule.0.g931901"))
        assertFalse(koin<LocalStorage>().getIsNotificationEnabled())
    }

    // --- browse

    @Test
    fun browseOpensAGroupATeacherAndAnAudienceSchedule() {
        val menu = openOptions()
        menu.menuItem(R.string.menu_group).performClick()
        menu.pick(mathFaculty)
        menu.pick("932301")
        assertEquals(ScheduleUiParams("g932301", ScheduleType.GROUP, "932301", true), menu.startedSchedule())

        menu.onBackPressedDispatcher.onBackPressed()
        menu.onBackPressedDispatcher.onBackPressed()
        awaitMain { menu.currentScreen()?.tag == "MenuFragment" }
        menu.menuItem(R.string.menu_teacher).performClick()
        menu.pick("Соколов Дмитрий Игоревич")
        assertEquals(ScheduleUiParams("p-sokolov", ScheduleType.PROFESSOR, "Соколов Дмитрий Игоревич", true), menu.startedSchedule())

        menu.onBackPressedDispatcher.onBackPressed()
        awaitMain { menu.currentScreen()?.tag == "MenuFragment" }
        menu.menuItem(R.string.menu_auditory).performClick()
        menu.pick("Лабораторный корпус")
        menu.pick("Компьютерный класс 305")
        assertEquals(ScheduleUiParams("a-305", ScheduleType.AUDIENCE, "Компьютерный класс 305", true), menu.startedSchedule())
    }

    // --- favourites

    @Test
    fun favouritesShowSectionsSearchWithABoldMatchOpenAScheduleAndSwipeToDelete() {
        seedFavourites()
        val menu = openOptions()
        menu.menuItem(R.string.menu_favorite).performClick()
        awaitMain { menu.currentScreen() is FavoritesFragment && menu.texts().contains("052201") }
        val list = menu.findViewById<RecyclerView>(R.id.favoritesRecyclerView)
        assertEquals(
            listOf("Groups", "052201", "931901", "Professors", "Соколов Дмитрий Игоревич", "Rooms", "Аудитория 214"),
            list.rowTexts(),
        )
        assertEquals(menu.getString(R.string.menu_favorite), menu.findViewById<androidx.appcompat.widget.Toolbar>(R.id.menuToolbar).title)

        val search = menu.findViewById<EditText>(R.id.searchFavoritesEditText)
        search.setText("ДМИТ")
        awaitMain { list.rowTexts() == listOf("Professors", "Соколов Дмитрий Игоревич") }
        val name = list.textRow("Соколов Дмитрий Игоревич").text as Spanned
        val bold = name.getSpans(0, name.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("Дмит", name.subSequence(name.getSpanStart(bold), name.getSpanEnd(bold)).toString())

        search.setText("nothing like it")
        awaitMain { menu.findViewById<View>(R.id.favoritesEmptySearchView).isShown }
        assertFalse(list.isShown)
        assertTrue(menu.findViewById<View>(R.id.searchFavoritesTextInputLayout).isShown)
        search.setText("")
        awaitMain { list.rowTexts().size == 7 }

        list.textRow("Аудитория 214").performClick()
        assertEquals(ScheduleUiParams("a-214", ScheduleType.AUDIENCE, "Аудитория 214", true), menu.startedSchedule())

        swipeLeft(list, list.textRow("052201"))
        awaitMain { list.rowTexts() == listOf("Groups", "931901", "Professors", "Соколов Дмитрий Игоревич", "Rooms", "Аудитория 214") }
        assertNull(runBlocking(Dispatchers.IO) { koin<ScheduleUnitDataSource>().getScheduleUnitById("g052201") })
        swipeLeft(list, list.textRow("Groups"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(6, list.rowTexts().size)
    }

    @Test
    fun favouritesCombineModeTicksSchedulesAndEmptyListsShowTheirState() {
        val empty = openOptions(OptionsLaunchType.FAVORITES)
        awaitMain { empty.findViewById<View>(R.id.favoritesEmptyContentView).isShown }
        assertFalse(empty.findViewById<View>(R.id.searchFavoritesTextInputLayout).isShown)
        assertNotNull(empty.findViewWithTextOrNull(R.string.empty_content_view_no_favorites_title))

        val emptyCombine = openOptions(OptionsLaunchType.COMBINE_SCHEDULE)
        awaitMain { emptyCombine.findViewWithTextOrNull(R.string.empty_content_view_no_favorites_for_combine_title)?.isShown == true }

        seedFavourites()
        val combine = openOptions(OptionsLaunchType.COMBINE_SCHEDULE)
        awaitMain { combine.texts().contains("052201") }
        assertEquals(combine.getString(R.string.favorites_add_schedule), combine.findViewById<androidx.appcompat.widget.Toolbar>(R.id.menuToolbar).title)
        assertTrue(combine.findViewById<View>(R.id.searchMessageText).isShown)
        val list = combine.findViewById<RecyclerView>(R.id.favoritesRecyclerView)
        val box = list.textRow("052201") as CompoundButton
        assertFalse(box.isChecked)
        box.performClick()
        awaitMain { runBlocking(Dispatchers.IO) { koin<ScheduleUnitDataSource>().getScheduleUnitById("g052201") }!!.usedInCombinedSchedule }
        assertTrue((list.textRow("052201") as CompoundButton).isChecked)
        assertNull(nextStarted(combine))
    }

    // --- settings

    @Test
    fun settingsShowTheOwnGroupAndTeacherAndChangeThemThroughTheChoosers() = runBlocking {
        koin<AddScheduleUnitUseCase>()(ownGroup)
        val menu = openOptions()
        menu.menuItem(R.string.menu_settings).performClick()
        awaitMain { menu.findViewById<TextView?>(R.id.settingsTextGroup)?.text?.toString() == "931901" }
        assertEquals(mathFaculty, menu.findViewById<TextView>(R.id.settingsTextFaculty).text.toString())
        assertFalse(menu.findViewById<View>(R.id.settingsTextTeacher).isShown)

        menu.findViewById<View>(R.id.settingsImageGroup).performClick()
        menu.pick("932301")
        awaitMain { menu.currentScreen() is SettingsFragment && menu.findViewById<TextView>(R.id.settingsTextGroup).text.toString() == "932301" }
        assertTopics(subscribed = "intime.schedule.0.g932301", unsubscribed = "intime.schedule.0.g931901")

        menu.findViewById<View>(R.id.settingsImageFaculty).performClick()
        menu.pick("Физический факультет")
        menu.pick("052301")
        awaitMain { menu.currentScreen() is SettingsFragment && menu.findViewById<TextView>(R.id.settingsTextGroup).text.toString() == "052301" }
        assertEquals("Физический факультет", menu.findViewById<TextView>(R.id.settingsTextFaculty).text.toString())
        val main = withContext(Dispatchers.IO) { koin<ScheduleUnitDataSource>().getMainUserScheduleUnit() }!!
        assertEquals(listOf("g052301", "f-phys"), listOf(main.id, main.secondaryUnitId))
        assertTopics(subscribed = "intime.schedule.0.g052301", unsubscribed = "intime.schedule.0.g932301")

        koin<UpdateUserScheduleUnitUseCase>()(ScheduleUnit("p-orlova", ScheduleType.PROFESSOR, "Орлова Марина Олеговна", null, null, true, true))
        awaitMain { menu.findViewById<TextView>(R.id.settingsTextTeacher).isShown }
        assertFalse(menu.findViewById<View>(R.id.settingsTextGroup).isShown)
        menu.findViewById<View>(R.id.settingsImageTeacher).performClick()
        menu.pick("Миронова Анна Сергеевна")
        awaitMain { menu.currentScreen() is SettingsFragment && menu.findViewById<TextView>(R.id.settingsTextTeacher).text.toString() == "Миронова Анна Сергеевна" }
        assertTopics(subscribed = "intime.schedule.1.p-mironova", unsubscribed = "intime.schedule.1.p-orlova")
        assertNull(nextStarted(menu))
    }

    @Test
    fun aTurnedScreenStaysOnTheSettingsWithTheMenuUnderIt() {
        val controller = launch(OptionsActivity::class.java, OptionsActivity.createIntent(app))
        awaitMain { controller.get().findViewById<RecyclerView>(R.id.recView).childCount > 3 }
        controller.get().menuItem(R.string.menu_settings).performClick()
        awaitMain { controller.get().currentScreen() is SettingsFragment }

        val turned = controller.recreate().get()
        awaitMain { turned.currentScreen()?.view != null }
        assertTrue(turned.currentScreen() is SettingsFragment)
        turned.onBackPressed()
        awaitMain { turned.currentScreen()?.tag == "MenuFragment" }
    }

    @Test
    fun settingsNotificationSwitchAsksPermissionIsOffWhileOfflineRevertsOnFailureAndTheLinkOpensThePolicy() = runBlocking {
        setOnline(true)
        val settings = openSettings()
        val switch = settings.findViewById<CompoundButton>(R.id.settingsSwitchNotifications)
        assertFalse(switch.isChecked)
        assertTrue(switch.isEnabled)

        // No own schedule yet: the change fails, the switch goes back and the error is shown.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        switch.performClick()
        awaitMain { settings.findViewWithTextOrNull(R.string.common_error_something_went_wrong) != null && !switch.isChecked }
        assertFalse(koin<LocalStorage>().getIsNotificationEnabled())

        koin<AddScheduleUnitUseCase>()(ownGroup)
        switch.performClick()
        awaitMain { notificationsSaved() }
        assertTrue(switch.isChecked)
        assertNull(shadowOf(settings).lastRequestedPermission)

        // Reopened with notifications on: nothing asks for the permission again.
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        val reopened = openSettings()
        val reopenedSwitch = reopened.findViewById<CompoundButton>(R.id.settingsSwitchNotifications)
        awaitMain { reopenedSwitch.isChecked }
        assertNull(shadowOf(reopened).lastRequestedPermission)
        reopenedSwitch.performClick()
        awaitMain { !notificationsSaved() && reopenedSwitch.isEnabled }
        reopenedSwitch.performClick()
        val request = shadowOf(reopened).lastRequestedPermission!!
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        reopened.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        awaitMain { reopened.findViewWithTextOrNull(R.string.common_error_no_notifications_permission) != null }
        assertFalse(reopenedSwitch.isChecked)
        assertFalse(koin<LocalStorage>().getIsNotificationEnabled())

        setOnline(false)
        awaitMain { !reopenedSwitch.isEnabled }
        setOnline(true)
        awaitMain { reopenedSwitch.isEnabled }

        reopened.findViewById<View>(R.id.settingsTextPolicy).performClick()
        assertEquals(Uri.parse(reopened.getString(R.string.privacy_policy_url)), nextStarted(reopened)?.data)
    }

    // --- feedback

    @Test
    fun feedbackSendsTheTextWithDeviceAndUserFieldsThenGoesBack() = runBlocking {
        koin<AddScheduleUnitUseCase>()(ownGroup)
        val menu = openOptions()
        menu.menuItem(R.string.menu_feedback).performClick()
        awaitMain { menu.currentScreen() is FeedbackFragment }
        val send = menu.findViewById<View>(R.id.sendFeedbackButton)
        val text = menu.findViewById<EditText>(R.id.feedbackEditText)
        assertFalse(send.isEnabled)
        text.setText("   ")
        assertFalse(send.isEnabled)
        text.setText("  The map is lovely  ")
        assertTrue(send.isEnabled)
        send.performClick()
        awaitMain { menu.currentScreen()?.tag == "MenuFragment" }
        assertNotNull(menu.findViewWithTextOrNull(R.string.options_feedback_sent_message))

        val sent = JSONObject(URL(serverRoot() + "received").readText()).getJSONArray("feedback").last()
        assertEquals("The map is lovely", sent.getString("text"))
        val params = sent.getJSONObject("params")
        assertEquals("Android", params.getString("Platform"))
        assertTrue(params.getString("OS version").startsWith("API "))
        assertTrue(params.getString("Device model").isNotBlank())
        assertTrue(params.getString("Time zone").isNotBlank())
        assertEquals("g931901", params.getString("Schedule ID"))
        assertEquals("GROUP", params.getString("Schedule type"))
        assertEquals(mathFaculty, params.getString("Faculty"))
        assertEquals("931901", params.getString("Group"))
        assertTrue(params.isNull("Full name"))
    }

    @Test
    fun feedbackThatCannotBeSentShowsTheErrorAndKeepsTheText() {
        pointAtServerThatIsDown()
        val menu = openOptions()
        menu.menuItem(R.string.menu_feedback).performClick()
        awaitMain { menu.currentScreen() is FeedbackFragment }
        val send = menu.findViewById<View>(R.id.sendFeedbackButton)
        menu.findViewById<EditText>(R.id.feedbackEditText).setText("Hello")
        send.performClick()
        assertFalse(send.isEnabled)
        awaitMain { menu.findViewWithTextOrNull(R.string.common_error_something_went_wrong) != null }
        assertTrue(menu.currentScreen() is FeedbackFragment)
        assertTrue(send.isEnabled)
        assertEquals("Hello", menu.findViewById<EditText>(R.id.feedbackEditText).text.toString())
    }

    // --- campus map

    @Test
    fun campusMapPutsAMarkerPerBuildingWithItsInfoWindow() {
        val menu = openOptions()
        menu.menuItem(R.string.menu_map).performClick()
        awaitMain { menu.currentScreen() is CampusMapFragment }
        val map = mapOf(menu)
        awaitMain { map.markers.size == 3 }
        assertEquals(
            listOf("Главный корпус" to "пр. Университетский, 12", "Лабораторный корпус" to "ул. Кирова, 5", "Гуманитарный корпус" to "ул. Садовая, 21"),
            map.markers.map { it.title to it.snippet },
        )
        assertEquals(56.4697, map.markers[0].position!!.latitude, 1e-9)
        assertTrue(map.markers.all { it.icon != null })
        // Every building lies within a few hundred metres of the camera's centre, so all are in view.
        val target = map.cameraPosition!!.target
        assertTrue(map.markers.all { abs(it.position!!.latitude - target.latitude) < 0.003 && abs(it.position!!.longitude - target.longitude) < 0.005 })
        val window = map.infoWindowAdapter!!.getInfoWindow(map.markers[1])!!
        assertEquals("Лабораторный корпус", window.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("ул. Кирова, 5", window.findViewById<TextView>(R.id.addressText).text.toString())
        assertEquals(menu.getString(R.string.menu_map), menu.findViewById<androidx.appcompat.widget.Toolbar>(R.id.menuToolbar).title)
    }

    @Test
    fun campusMapShowsTheErrorAndRetriesOnceTheServerIsBack() {
        val port = pointAtServerThatIsDown()
        val menu = openOptions()
        menu.menuItem(R.string.menu_map).performClick()
        awaitMain { menu.findViewByIdOrNull<View>(R.id.campusMapErrorView)?.isShown == true }
        assertFalse(menu.findViewById<View>(R.id.campusMapView).isShown)
        assertFalse(menu.findViewById<View>(R.id.mapProgressView).isShown)

        val server = startStubServer(port)
        try {
            menu.findViewById<View>(R.id.errorActionButton).performClick()
            assertTrue(menu.findViewById<View>(R.id.mapProgressView).isShown)
            assertTrue(menu.findViewById<View>(R.id.campusMapView).isShown)
            assertFalse(menu.findViewById<View>(R.id.campusMapErrorView).isShown)
            val map = mapOf(menu)
            awaitMain { map.markers.size == 3 }
            assertFalse(menu.findViewById<View>(R.id.mapProgressView).isShown)
        } finally {
            server.destroy()
        }
    }

    // --- calendar export

    @Test
    fun calendarExportAsksForPermissionsPicksTheAccountAndWritesTheWeeksLessons() = runBlocking {
        koin<AddScheduleUnitUseCase>()(ownGroup)
        val calendar = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        val menu = openOptions()

        menu.menuItem(R.string.menu_export_to_calendar).performClick()
        val request = shadowOf(menu).lastRequestedPermission!!
        assertEquals(listOf(READ_CALENDAR, WRITE_CALENDAR), request.requestedPermissions.toList())
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        awaitMain { true }
        assertNull(menu.exportSheet())
        menu.menuItem(R.string.menu_export_to_calendar).performClick()
        menu.onRequestPermissionsResult(shadowOf(menu).lastRequestedPermission!!.requestCode, arrayOf(), intArrayOf())
        awaitMain { true }
        assertNull(menu.exportSheet())

        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        menu.menuItem(R.string.menu_export_to_calendar).performClick()
        awaitMain { menu.exportSheet()?.view != null }
        val sheet = menu.exportSheet()!!.requireView()
        assertTrue(sheet.findViewById<CompoundButton>(R.id.currentWeekRadioButton).isChecked)
        assertFalse(sheet.findViewById<View>(R.id.fromDateInputLayout).isShown)

        sheet.findViewById<View>(R.id.progressButton).performClick()
        val picker = nextStarted(menu)!!
        assertEquals(listOf("com.google"), picker.getStringArrayExtra("allowableAccountTypes")?.toList())
        shadowOf(menu).receiveResult(
            picker, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "student@example.com").putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"),
        )
        awaitMain(20_000) { menu.findViewWithTextOrNull(R.string.export_to_calendar_success_message) != null }
        assertNull(menu.exportSheet())

        val created = calendar.calendars.single()
        assertEquals("University timetable", created.getAsString(CalendarContract.Calendars.NAME))
        assertEquals("student@example.com", created.getAsString(CalendarContract.Calendars.ACCOUNT_NAME))
        val today = DateTimeUtils.getToday()
        val lessons = lessonsOf("g931901", today.getStartOfWeek(), today.getEndOfWeek())
        assertTrue(lessons.isNotEmpty())
        assertEquals(lessons.sorted(), calendar.events.map { it.getAsString(CalendarContract.Events.TITLE) }.sorted())
        assertTrue(calendar.events.all { it.getAsLong(CalendarContract.Events.CALENDAR_ID) == created.getAsLong("_id") })
    }

    @Test
    fun calendarExportRefusesACustomPeriodFromAfterToAndReportsAFailedExport() {
        pointAtServerThatIsDown()
        runBlocking { koin<AddScheduleUnitUseCase>()(ownGroup) }
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        val menu = openOptions()
        menu.menuItem(R.string.menu_export_to_calendar).performClick()
        awaitMain { menu.exportSheet()?.view != null }
        val sheet = menu.exportSheet()!!.requireView()
        val export = sheet.findViewById<View>(R.id.progressButton)

        sheet.findViewById<View>(R.id.customPeriodRadioButton).performClick()
        awaitMain { sheet.findViewById<View>(R.id.fromDateInputLayout).isShown }
        assertTrue(sheet.findViewById<CompoundButton>(R.id.customPeriodRadioButton).isChecked)
        val endOfWeek = DateTimeUtils.getToday().getEndOfWeek()
        pickDate(sheet.findViewById(R.id.fromDateEditText), endOfWeek.plusDays(1))
        assertFalse(export.isEnabled)
        pickDate(sheet.findViewById(R.id.toDateEditText), endOfWeek.plusDays(1))
        assertTrue(export.isEnabled)

        export.performClick()
        shadowOf(menu).receiveResult(
            nextStarted(menu)!!, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "student@example.com").putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"),
        )
        awaitMain(20_000) { menu.exportSheet()!!.dialog!!.window!!.decorView.views().any { it is TextView && it.text.toString() == menu.getString(R.string.common_error_something_went_wrong_message) } }
        assertNotNull(menu.exportSheet())
    }

    // --- helpers

    private fun openOptions(type: OptionsLaunchType = OptionsLaunchType.MENU): OptionsActivity {
        val options = launch(OptionsActivity::class.java, OptionsActivity.createIntent(app, type)).get()
        awaitMain { options.currentScreen()?.view != null && (type != OptionsLaunchType.MENU || options.findViewById<RecyclerView>(R.id.recView).childCount > 3) }
        return options
    }

    private fun openSettings(): OptionsActivity = openOptions().also { menu ->
        menu.menuItem(R.string.menu_settings).performClick()
        awaitMain { menu.currentScreen() is SettingsFragment }
    }

    private fun OptionsActivity.currentScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.menuFragmentContainer)

    private fun OptionsActivity.rateDialog(): View = findViewById(R.id.feedbackBottomDialog)

    private fun OptionsActivity.exportSheet() =
        supportFragmentManager.findFragmentByTag(ExportToCalendarBottomSheetDialogFragment.TAG) as? ExportToCalendarBottomSheetDialogFragment

    private fun OptionsActivity.menuItem(text: Int): View {
        val list = findViewById<RecyclerView>(R.id.recView)
        val title = getString(text)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            awaitMain { true }
            list.views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == title }?.let { return it.clickableParent() }
        }
        error("no menu item $title")
    }

    private fun Activity.row(id: Int): View = findViewById(id)

    /** Clicks the row of a chooser list once it has loaded. */
    private fun OptionsActivity.pick(name: String) {
        awaitMain { findViewByIdOrNull<RecyclerView>(R.id.searchRecyclerView)?.views()?.any { it is TextView && it.text.toString() == name } == true }
        findViewById<RecyclerView>(R.id.searchRecyclerView).views().filterIsInstance<TextView>().first { it.text.toString() == name }.clickableParent().performClick()
        awaitMain { true }
    }

    private fun OptionsActivity.startedSchedule(): ScheduleUiParams? {
        val intent = nextStarted(this)!!
        assertEquals(ScheduleActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        return intent.getParcelableExtra("KEY_SCHEDULE_PARAMS")
    }

    private fun seedFavourites() = runBlocking(Dispatchers.IO) {
        val units = koin<ScheduleUnitDataSource>()
        units.addScheduleUnit(ScheduleUnit("g931901", ScheduleType.GROUP, "931901", mathFaculty, "f-math", false, false))
        units.addScheduleUnit(ScheduleUnit("g052201", ScheduleType.GROUP, "052201", "Физический факультет", "f-phys", false, false))
        units.addScheduleUnit(ScheduleUnit("p-sokolov", ScheduleType.PROFESSOR, "Соколов Дмитрий Игоревич", null, null, false, false))
        units.addScheduleUnit(ScheduleUnit("a-214", ScheduleType.AUDIENCE, "Аудитория 214", "Главный корпус", "b-main", false, false))
    }

    private fun RecyclerView.rowTexts(): List<String> =
        (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    private fun RecyclerView.textRow(text: String): TextView =
        (0 until childCount).map { getChildAt(it) as TextView }.first { it.text.toString() == text }

    /** A finger moving a row to the left across most of the list, as ItemTouchHelper expects it. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val start = list.width * 0.9f
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) = MotionEvent.obtain(time, time + at, action, x, y, 0).also {
            list.dispatchTouchEvent(it)
            it.recycle()
        }
        send(MotionEvent.ACTION_DOWN, start, 0)
        for (step in 1..8) send(MotionEvent.ACTION_MOVE, start - step * list.width * 0.1f, step * 16L)
        send(MotionEvent.ACTION_UP, start - list.width * 0.8f, 9 * 16L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun mapOf(options: OptionsActivity): GoogleMap {
        var map: GoogleMap? = null
        val fragment = options.currentScreen()!!.childFragmentManager.findFragmentById(R.id.campusMapView) as SupportMapFragment
        fragment.getMapAsync { map = it }
        awaitMain { map != null }
        return map!!
    }

    private fun pickDate(field: View, date: LocalDate) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        awaitMain { true }
    }

    private fun serverRoot() = StubServer.root.replace("intime:intime@", "")

    /** The lesson titles the stub server gives for the group over these days. */
    private fun lessonsOf(group: String, from: LocalDate, to: LocalDate): List<String> {
        val days = JSONArray(URL("${serverRoot()}api/mobile/v5/schedule/day?groupIds=$group&dateFrom=$from&dateTo=$to").readText())
        return (0 until days.length()).flatMap { d ->
            val slots = days.getJSONObject(d).getJSONArray("timeSlots")
            (0 until slots.length()).map { slots.getJSONObject(it) }.filter { it.getString("type") == "LESSON" }.map { it.getString("title") }
        }
    }

    /** Points the app at a port where nothing listens, as when the server cannot be reached. */
    private fun pointAtServerThatIsDown(): Int {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(ApiSettings.PROPERTY, "http://intime:intime@127.0.0.1:$port/")
        return port
    }

    private fun startStubServer(port: Int): Process {
        val process = ProcessBuilder("python3", File("stubs/api/server.py").absolutePath, "--port", "$port", "--quiet")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { URL("http://127.0.0.1:$port/health").readText() }.isFailure) {
            check(System.currentTimeMillis() < deadline && process.isAlive) { "stub server did not start" }
            Thread.sleep(50)
        }
        return process
    }

    /** The device's network gains or loses internet, as Android reports it to the registered callbacks. */
    private fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { if (online) it.onAvailable(network) else it.onLost(network) }
    }

    private fun notificationsSaved() = runBlocking { koin<LocalStorage>().getIsNotificationEnabled() }

    private fun assertTopics(subscribed: String, unsubscribed: String) {
        assertTrue(Firebase.messaging.subscribedTopics.contains(subscribed))
        assertFalse(Firebase.messaging.subscribedTopics.contains(unsubscribed))
    }

    private fun JSONArray.last(): JSONObject = getJSONObject(length() - 1)

    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    private fun Activity.texts(): List<String> = window.decorView.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun Activity.findViewWithTextOrNull(text: Int): TextView? {
        val wanted = getString(text)
        return window.decorView.views().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == wanted }
    }

    private fun <T : View> Activity.findViewByIdOrNull(id: Int): T? = findViewById(id)

    private fun View.clickableParent(): View {
        var view: View = this
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }
}

/** Stands in for the device's calendar provider: calendars and events kept in memory. */
class FakeCalendarProvider : ContentProvider() {
    val calendars = mutableListOf<ContentValues>()
    val events = mutableListOf<ContentValues>()

    private fun table(uri: Uri) = if (uri.pathSegments.first() == "calendars") calendars else events

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf("_id")
        val rows = table(uri).filter { selection == null || it.getAsString(CalendarContract.Events.CALENDAR_ID) == args!![0] }
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (calendars.size + events.size + 1).toLong()
        table(uri) += ContentValues(values).apply { put("_id", id) }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val id = ContentUris.parseId(uri)
        return if (table(uri).removeIf { it.getAsLong("_id") == id }) 1 else 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}

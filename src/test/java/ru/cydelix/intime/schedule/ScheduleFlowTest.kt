/*
 * Runs the schedule screens under Robolectric with data sources taken from Koin. Units are written
 * straight into ScheduleUnitDataSource, ScheduleActivity is launched with or without
 * ScheduleUiParams, and the tests wait for the pager adapter before reading pages. Day pages are
 * found by the "f" plus index tags that ViewPager2's fragment adapter gives them, and their rows
 * are bound by hand so that rows off screen can be read too. Started intents go through started,
 * which skips the permission request and onboarding that any start may add. Expected texts are
 * built from the app's resources and today's date.
 */
package ru.cydelix.intime.schedule

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.easter.egg.EasterEggInteractor
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.UpdateScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.user.session.model.Session
import ru.cydelix.intime.AppTest
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.extensions.getLocalNameRes
import ru.cydelix.intime.presentation.common.view.EmptyContentView.EmptyViewState
import ru.cydelix.intime.presentation.common.view.EmptyContentView
import ru.cydelix.intime.presentation.easter.egg.ConnectToInTimePlusDialogFragment
import ru.cydelix.intime.presentation.onboarding.OnboardingActivity
import ru.cydelix.intime.presentation.options.OptionsActivity
import ru.cydelix.intime.presentation.options.model.OptionsLaunchType
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.schedule.datepicker.PeekDateBottomSheetDialogFragment
import ru.cydelix.intime.presentation.schedule.datepicker.calendar.DatePickerFragment
import ru.cydelix.intime.presentation.schedule.datepicker.calendar.DatePickerViewModel
import ru.cydelix.intime.presentation.schedule.day.DailyScheduleFragment
import ru.cydelix.intime.presentation.schedule.day.ScheduleFragment
import ru.cydelix.intime.presentation.schedule.details.LessonDetailsFragment
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.schedule.week.WeeklyScheduleFragment
import ru.cydelix.intime.presentation.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ScheduleFlowTest : AppTest() {

    /**
     * Resolves from the global Koin context that the application started, so tests share the app's
     * own instances.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read on every use, so the expected dates always follow the current day; monday is the Monday
     * on or before today.
     */
    private val today get() = LocalDate.now()
    private val monday get() = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    /**
     * Blocks until the unit is stored, so an activity launched next already sees it.
     */
    private fun saveUnit(id: String, type: ScheduleType, name: String, main: Boolean, combined: Boolean) =
        runBlocking(Dispatchers.IO) {
            // The two nulls are left unset; main and combined are the last two arguments.
            koin<ScheduleUnitDataSource>().addScheduleUnit(ScheduleUnit(id, type, name, null, null, main, combined))
        }

    /**
     * Saves the group marked as main and combined, so that the activity opened without params
     * shows it as the user's own schedule.
     */
    private fun ownGroup() = saveUnit("g931901", ScheduleType.GROUP, "931901", main = true, combined = true)

    private fun open(params: ScheduleUiParams? = null): ScheduleActivity =
        launch(ScheduleActivity::class.java, ScheduleActivity.createIntent(app, params)).get()

    /**
     * The pager gets its adapter only once the schedule has loaded, so tests wait for it before
     * reading pages.
     */
    private fun openLoaded(params: ScheduleUiParams? = null) = open(params).also { activity ->
        awaitMain { activity.findViewById<ViewPager2>(R.id.scheduleViewPager)?.adapter != null }
    }

    /**
     * The next activity started, past the POST_NOTIFICATIONS request and the onboarding that every
     * start may make on its own.
     */
    private fun started(activity: Activity): Intent? = generateSequence { nextStarted(activity) }.firstOrNull {
        // generateSequence stops at the first null, so this returns null once no intent other than
        // a permission request or onboarding is left; everything it skips is used up.
        it.action != "android.content.pm.action.REQUEST_PERMISSIONS" && it.component?.className != OnboardingActivity::class.java.name
    }

    /**
     * Used up and skips every other started intent until onboarding turns up.
     */
    private fun startedOnboarding(activity: Activity): Intent? =
        generateSequence { nextStarted(activity) }.firstOrNull { it.component?.className == OnboardingActivity::class.java.name }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The bottom bar's children are used by index: 0 adds or removes a favourite, 1 opens the date
     * sheet, 2 goes back to today, 3 switches between day and week, and 4 goes home.
     */
    private fun Activity.navButton(index: Int) = findViewById<ViewGroup>(R.id.scheduleBottomNavigationView).getChildAt(index) as TextView
    private fun Activity.navIcon() = findViewById<Toolbar>(R.id.scheduleToolbar).navigationIcon
    /**
     * Fails with a cast error if that page has not been created yet.
     */
    private fun FragmentActivity.page(index: Int) = supportFragmentManager.findFragmentByTag("f$index") as ScheduleFragment
    private fun FragmentActivity.daily() = supportFragmentManager.findFragmentByTag(DailyScheduleFragment.TAG) as DailyScheduleFragment
    private fun Activity.strip() = findViewById<View>(R.id.scheduleView).findViewById<RecyclerView>(R.id.scheduleRecycler)
    /**
     * Needs all seven day holders attached, otherwise the non-null assertion throws; the screen
     * qualifiers give the strip room for the whole week.
     */
    private fun Activity.stripDays() = (0 until 7).map { strip().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.dateButton) }

    /**
     * Depth first, so fragments nested in dialogs and in pages are found as well.
     */
    private fun Fragment.allFragments(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.allFragments() }
    /**
     * Fragments being removed are left out, so a dismissed sheet or dialog reads as null at once.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.flatMap { it.allFragments() }.filterIsInstance<T>().firstOrNull { it.isAdded && !it.isRemoving }

    /**
     * Collects texts depth first in child order. Buttons count too, since they are TextViews, and
     * views hidden by visibility are included.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.snackText(): String? = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The text of each row of a day page, bound by the page's own adapter. */
    private fun ScheduleFragment.rows(): List<Pair<Int, View>> {
        // Binds each position to a new, detached holder, so every row is read whether or not it is
        // on screen.
        val recycler = requireView().findViewById<RecyclerView>(R.id.scheduleRecycler)
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val type = adapter.getItemViewType(position)
            val holder = adapter.createViewHolder(recycler, type)
            adapter.bindViewHolder(holder, position)
            // The view type is paired with each row; tests compare it with layout ids, which this
            // adapter uses as view types.
            type to holder.itemView
        }
    }

    private fun dayWithMonth(date: LocalDate) =
        DateTimeFormattingUtils.formatLocalDate(DateTimeFormattingUtils.DatePattern.DAY_WITH_MONTH_PATTERN, date)

    /**
     * Passing an empty week lets tests check only the prefix with startsWith; the month name comes
     * from the array at monthValue minus one, for example index 0 for January.
     */
    private fun subtitleOf(date: LocalDate, week: String) = app.getString(
        R.string.schedule_week_date, app.resources.getStringArray(R.array.common_months)[date.monthValue - 1],
        date.year.toString(), week,
    )

    @Test
    fun ownScheduleFromTheAppStartShowsTheWeekDayByDay() {
        // A session with tokens sends the splash screen straight on to the schedule.
        runBlocking { koin<SessionDataSource>().createSession(Session.create("access", "refresh")) }
        ownGroup()
        val splash = launch(SplashActivity::class.java).get()
        awaitMain { splash.isFinishing }
        val activity = launch(ScheduleActivity::class.java, nextStarted(splash)).get()
        awaitMain { activity.findViewById<ViewPager2>(R.id.scheduleViewPager).adapter != null }

        // The first schedule start asks for notification permission.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(app.getString(R.string.schedule_group_name, "931901"), activity.text(R.id.toolbarTitleText))
        // Index 2 is the end drawable, which the own schedule's title has.
        assertNotNull(activity.findViewById<TextView>(R.id.toolbarTitleText).compoundDrawables[2])
        // The own schedule shows no back arrow.
        assertNull(activity.navIcon())
        assertTrue(activity.text(R.id.toolbarSubTitleText).startsWith(subtitleOf(today, "")))
        // ISO numbering puts Monday at 1, so Monday's index is 0 and Sunday's is 6.
        val todayIndex = today.dayOfWeek.value - 1
        assertEquals(todayIndex, activity.findViewById<ViewPager2>(R.id.scheduleViewPager).currentItem)
        // The strip lists the day of the month for Monday through Sunday of this week, and only
        // today is activated.
        assertEquals((0 until 7).map { monday.plusDays(it.toLong()).dayOfMonth.toString() }, activity.stripDays().map { it.text.toString() })
        assertEquals(listOf(todayIndex), activity.stripDays().indices.filter { activity.stripDays()[it].isActivated })

        // Monday: a lecture, a short break, a seminar, a free period of one lesson, the dinner, a lecture.
        val mondayRows = activity.page(0).rows()
        assertEquals(
            listOf(R.layout.item_lesson, R.layout.item_break, R.layout.item_lesson, R.layout.item_break, R.layout.item_dinner, R.layout.item_lesson),
            mondayRows.map { it.first },
        )
        assertEquals(
            listOf(
                app.getString(R.string.common_range, "8:45", "10:20"), app.getString(R.string.schedule_lesson_ordinal, 1),
                app.getString(ClassType.LECTURE.getLocalNameRes()), "Математический анализ", "Иванов Пётр Андреевич",
                "Большая аудитория", "931901",
            ),
            mondayRows[0].second.texts(),
        )
        // A short break between lessons shows its length in minutes.
        assertEquals(listOf(app.getString(R.string.common_break_time, "15")), mondayRows[1].second.texts())
        // A free period, with a count of 1 lesson, runs from 12:10 to 14:00.
        assertEquals(listOf(app.resources.getQuantityString(R.plurals.schedule_break, 1, "12:10", "14:00", 1)), mondayRows[3].second.texts())
        assertTrue(app.getString(R.string.common_range, "14:00", "14:45") in mondayRows[4].second.texts())
        // Sunday's page shows the empty view.
        assertTrue(activity.page(6).requireView().findViewById<View>(R.id.emptyContentView).isShown)

        // The next week opens on its first day (or on 1 September), then a tap picks another day.
        activity.findViewById<View>(R.id.rightImg).performClick()
        val nextMonday = monday.plusDays(7)
        // Waits until the daily view model's first day is the next Monday, which shows that the
        // week was reloaded.
        awaitMain { activity.daily().viewModel.schedule.value?.first()?.date == nextMonday.toString() }
        assertEquals(nextMonday.dayOfMonth.toString(), activity.stripDays()[0].text.toString())
        val selected = activity.stripDays().indexOfFirst { it.isActivated }
        // The selected strip day and the pager's page move together.
        assertEquals(selected, activity.findViewById<ViewPager2>(R.id.scheduleViewPager).currentItem)
        assertTrue(activity.text(R.id.toolbarSubTitleText).startsWith(subtitleOf(nextMonday.plusDays(selected.toLong()), "")))
        // Taps a day that is not the selected one, so the tap has to change the selection.
        val tapped = if (selected == 4) 3 else 4
        activity.stripDays()[tapped].performClick()
        awaitMain { activity.findViewById<ViewPager2>(R.id.scheduleViewPager).currentItem == tapped }
        assertEquals(listOf(tapped), activity.stripDays().indices.filter { activity.stripDays()[it].isActivated })
    }

    @Test
    fun theWeekViewShowsOneRowPerTimeSlotAndTheChoiceIsRemembered() {
        ownGroup()
        val activity = openLoaded()
        // Button 3 shows the week, and its label then offers Day.
        activity.navButton(3).performClick()
        awaitMain { activity.findViewById<View?>(R.id.scheduleTableView)?.texts()?.contains("Математический анализ") == true }
        assertEquals(app.getString(R.string.schedule_day), activity.navButton(3).text.toString())
        // The header's range runs from Monday to Sunday of the current week.
        assertEquals(app.getString(R.string.common_range, dayWithMonth(monday), dayWithMonth(monday.plusDays(6))), activity.text(R.id.weekText))
        val rows = (activity.findViewById<ViewGroup>(R.id.scheduleRowsLayout)).let { layout ->
            (0 until layout.childCount).map { layout.getChildAt(it) as ViewGroup }.filter { it.isShown }
        }
        // The dates header (a corner and Monday to Saturday), then lessons 1 to 5.
        assertEquals(6, rows.size)
        // Each row has a first column for times or the corner, plus one for each day from Monday
        // to Saturday.
        assertEquals(7, rows[0].childCount)
        assertEquals(listOf("MON", dayWithMonth(monday)), rows[0].getChildAt(1).texts())
        // The first column of a lesson row gives the start and end time.
        assertEquals(listOf("8:45", "10:20"), rows[1].getChildAt(0).texts())
        assertEquals(listOf("Математический анализ", "931901"), rows[1].getChildAt(1).texts())
        // Tuesday has no first lesson, so its cell holds no text.
        assertEquals(emptyList<String>(), rows[1].getChildAt(2).texts())
        assertTrue(rows.all { it.childCount == 7 })

        // A lesson opens its details; the next week loads its dates.
        (rows[1].getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        awaitMain { activity.shown<LessonDetailsFragment>() != null }
        assertEquals("Математический анализ", activity.shown<LessonDetailsFragment>()!!.requireView().findViewById<TextView>(R.id.lessonNameText).text.toString())
        activity.shown<LessonDetailsFragment>()!!.dismiss()
        // In the week view the next-week arrow is rightImage, not the day strip's rightImg.
        activity.findViewById<View>(R.id.rightImage).performClick()
        val nextMonday = monday.plusDays(7)
        // The rows read earlier are the same views, updated in place when the next week loads.
        awaitMain { rows[0].getChildAt(1).texts().last() == dayWithMonth(nextMonday) }
        assertEquals(app.getString(R.string.common_range, dayWithMonth(nextMonday), dayWithMonth(nextMonday.plusDays(6))), activity.text(R.id.weekText))

        // The format is kept for the next start; Day switches back.
        val again = open()
        awaitMain { again.shown<WeeklyScheduleFragment>() != null }
        // The new activity opened on the week view; one tap returns it to days.
        again.navButton(3).performClick()
        awaitMain { again.shown<DailyScheduleFragment>() != null && again.shown<WeeklyScheduleFragment>() == null }
        assertEquals(app.getString(R.string.schedule_week), again.navButton(3).text.toString())
    }

    @Test
    fun theDateSheetMovesTheScheduleToADateAWeekAndBackToToday() {
        ownGroup()
        val activity = openLoaded()
        val pager = activity.findViewById<ViewPager2>(R.id.scheduleViewPager)
        // A school week other than this one, so that no day of it is today.
        val pick = if (activity.text(R.id.toolbarSubTitleText).endsWith(" 5")) 6 else 5

        activity.navButton(1).performClick()
        awaitMain { activity.shown<PeekDateBottomSheetDialogFragment>()?.view != null }
        val sheet = activity.shown<PeekDateBottomSheetDialogFragment>()!!
        // Sixteen days ahead always falls in a later week.
        val target = today.plusDays(16)
        val datePicker = sheet.childFragmentManager.fragments.filterIsInstance<DatePickerFragment>().first()
        // Sets the date through the picker's view model rather than by tapping the calendar; the
        // month is zero-based there.
        ViewModelProvider(datePicker)[DatePickerViewModel::class.java].changeCalendarDate(target.year, target.monthValue - 1, target.dayOfMonth)
        datePicker.requireView().findViewById<View>(R.id.bottomSheetSelectButton).performClick()
        // The pager moves to the target's weekday, for example 0 when the target is a Monday.
        awaitMain { activity.shown<PeekDateBottomSheetDialogFragment>() == null && pager.currentItem == target.dayOfWeek.value - 1 }
        val targetIndex = target.dayOfWeek.value - 1
        awaitMain { activity.stripDays()[targetIndex].let { it.isActivated && it.text == target.dayOfMonth.toString() } }
        awaitMain { activity.daily().viewModel.schedule.value?.get(targetIndex)?.date == target.toString() }
        assertTrue(activity.text(R.id.toolbarSubTitleText).startsWith(subtitleOf(target, "")))

        activity.navButton(1).performClick()
        awaitMain { activity.shown<PeekDateBottomSheetDialogFragment>()?.view != null }
        // Page 1 of the sheet is the list of school weeks.
        activity.shown<PeekDateBottomSheetDialogFragment>()!!.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        lateinit var weeks: RecyclerView
        // Returns false until a child fragment's view holds the week list, then waits until the
        // holder for the chosen week is laid out.
        awaitMain {
            weeks = activity.shown<PeekDateBottomSheetDialogFragment>()!!.childFragmentManager.fragments
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recView) }.firstOrNull() ?: return@awaitMain false
            weeks.findViewHolderForAdapterPosition(pick - 1) != null
        }
        // Positions start at 0 for week 1, hence pick minus one.
        val week = weeks.findViewHolderForAdapterPosition(pick - 1)!!.itemView as TextView
        assertEquals(app.getString(R.string.week_picker_item, pick), week.text.toString())
        week.performClick()
        awaitMain { activity.shown<PeekDateBottomSheetDialogFragment>() == null && activity.text(R.id.toolbarSubTitleText).endsWith(" $pick") }
        // Picking a whole week opens its first day, Monday.
        assertEquals(0, pager.currentItem)

        // Button 2 reloads the current week and selects today.
        activity.navButton(2).performClick()
        awaitMain { pager.currentItem == today.dayOfWeek.value - 1 && activity.daily().viewModel.schedule.value?.first()?.date == monday.toString() }
        assertTrue(activity.stripDays()[today.dayOfWeek.value - 1].isActivated)
        assertTrue(activity.text(R.id.toolbarSubTitleText).startsWith(subtitleOf(today, "")))
    }

    @Test
    fun lessonDetailsShowTheLessonAndOpenTheProfessorTheAudienceAndTheMap() {
        ownGroup()
        val activity = openLoaded()
        val mondayPage = activity.page(0)
        // The first row of Monday's page is its first lesson.
        mondayPage.requireView().findViewById<RecyclerView>(R.id.scheduleRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { activity.shown<LessonDetailsFragment>()?.view != null }
        val details = activity.shown<LessonDetailsFragment>()!!
        val list = details.requireView().findViewById<RecyclerView>(R.id.lessonDetailsRecycler)
        // The list's first four rows must be bound before they are read.
        awaitMain { list.findViewHolderForAdapterPosition(3) != null }
        assertEquals(app.getString(ClassType.LECTURE.getLocalNameRes()), details.requireView().findViewById<TextView>(R.id.lessonTypeText).text.toString())
        assertEquals(
            listOf(
                app.getString(R.string.lesson_details_time_pattern, "8:45", "10:20", 1), "Иванов Пётр Андреевич",
                app.getString(R.string.lesson_details_audience_pattern, "Большая аудитория", "пр. Университетский, 12"), "931901",
            ),
            (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.texts().first() },
        )

        // The map card centres on the building with one marker.
        val audience = list.findViewHolderForAdapterPosition(2)!!.itemView
        var map: GoogleMap? = null
        // The map is handed over in a callback, so the test waits for it below.
        audience.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        awaitMain { map != null }
        val building = LatLng(56.4697, 84.9478)
        // The map shows a single marker, and the camera is centred on that same point.
        assertEquals(listOf(building), map!!.markers.map { it.position })
        assertEquals(building, map!!.cameraPosition?.target)

        // Without a maps app the snackbar says so; with one, a geo intent opens it.
        audience.findViewById<View>(R.id.mapView).performClick()
        // The details are a dialog, so the snackbar is looked up in the dialog's window rather
        // than the activity's.
        awaitMain { details.requireDialog().window!!.decorView.snackText() != null }
        assertEquals(app.getString(R.string.lesson_details_maps_app_not_found), details.requireDialog().window!!.decorView.snackText())
        // A fake maps app with a geo filter in the default category gives the map click something
        // to resolve.
        val maps = ComponentName("org.example.maps", "org.example.maps.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        audience.findViewById<View>(R.id.mapView).performClick()
        val geo = started(activity)?.data!!
        assertEquals("geo", geo.scheme)
        // The geo URI holds both coordinates with six decimals.
        assertTrue(geo.toString(), "56.469700" in geo.toString() && "84.947800" in geo.toString())

        // The professor and the audience open their own schedules, with a back arrow.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The professor row starts a new ScheduleActivity, which is launched here from the started
        // intent.
        val professor = launch(ScheduleActivity::class.java, started(activity)).get()
        awaitMain { professor.findViewById<ViewPager2>(R.id.scheduleViewPager).adapter != null }
        assertEquals("Иванов Пётр Андреевич", professor.text(R.id.toolbarTitleText))
        // A schedule opened from the details shows a back arrow.
        assertNotNull(professor.navIcon())
        audience.findViewById<View>(R.id.lessonAudienceText).performClick()
        val room = launch(ScheduleActivity::class.java, started(activity)).get()
        awaitMain { room.findViewById<ViewPager2>(R.id.scheduleViewPager).adapter != null }
        assertEquals("Большая аудитория", room.text(R.id.toolbarTitleText))

        // The back image closes the details.
        details.requireView().findViewById<View>(R.id.backImage).performClick()
        awaitMain { activity.shown<LessonDetailsFragment>() == null }
    }

    @Test
    fun anotherUnitsScheduleIsSavedRemovedAndLeftForHome() {
        ownGroup()
        // Another group's schedule with a back arrow, opened while the own group is saved.
        val activity = openLoaded(ScheduleUiParams("g052201", ScheduleType.GROUP, "052201", isBackArrowVisible = true))
        assertEquals(app.getString(R.string.schedule_group_name, "052201"), activity.text(R.id.toolbarTitleText))
        assertNotNull(activity.navIcon())
        // The favourite label is set once the app has checked whether the unit is saved.
        awaitMain { activity.navButton(0).text == app.getString(R.string.schedule_favorite_add) }
        assertEquals(app.getString(R.string.schedule_home), activity.navButton(4).text.toString())

        activity.navButton(0).performClick()
        awaitMain { activity.window.decorView.snackText() == app.getString(R.string.schedule_added_to_favorite) }
        assertEquals(app.getString(R.string.schedule_favorite_delete), activity.navButton(0).text.toString())
        // Adding writes the unit to the data source under its id.
        assertEquals("052201", runBlocking(Dispatchers.IO) { koin<ScheduleUnitDataSource>().getScheduleUnitById("g052201") }?.primaryUnitName)
        activity.navButton(0).performClick()
        awaitMain { activity.window.decorView.snackText() == app.getString(R.string.schedule_removed_to_favorite) }
        assertEquals(app.getString(R.string.schedule_favorite_add), activity.navButton(0).text.toString())
        // Removing deletes it again, so the lookup returns null.
        assertNull(runBlocking(Dispatchers.IO) { koin<ScheduleUnitDataSource>().getScheduleUnitById("g052201") })

        // The title opens nothing here; Home starts the own schedule afresh; back closes.
        activity.findViewById<View>(R.id.scheduleInfoLayout).performClick()
        // The title of someone else's schedule starts nothing.
        assertNull(started(activity))
        activity.navButton(4).performClick()
        val home = started(activity)!!
        assertEquals(ScheduleActivity::class.java.name, home.component?.className)
        val clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Home clears the task and starts a new one, so the user cannot go back to this schedule.
        assertEquals(clearTask, home.flags and clearTask)
        // The home intent carries no params, so it opens the user's own schedule.
        assertNull(home.extras?.get("KEY_SCHEDULE_PARAMS"))
        activity.findViewById<Toolbar>(R.id.scheduleToolbar).let { toolbar ->
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOwnTitleOpensTheCombineChoiceAndCombinedLessonsShowTogether() {
        ownGroup()
        // Saved as neither main nor combined, so it does not change the title yet.
        saveUnit("p-mironova", ScheduleType.PROFESSOR, "Миронова Анна Сергеевна", main = false, combined = false)
        val activity = openLoaded()
        activity.findViewById<View>(R.id.scheduleInfoLayout).performClick()
        val options = started(activity)!!
        assertEquals(OptionsActivity::class.java.name, options.component?.className)
        // The launch type is found among the extras' values, whatever key holds it.
        assertTrue(OptionsLaunchType.COMBINE_SCHEDULE in options.extras!!.keySet().map { options.extras!!.get(it) })
        activity.navButton(0).performClick()
        assertTrue(OptionsLaunchType.FAVORITES in started(activity)!!.extras!!.let { e -> e.keySet().map { e.get(it) } })

        // What the combine screen's checkbox saves:
        runBlocking {
            koin<UpdateScheduleUnitUseCase>()(ScheduleUnit("p-mironova", ScheduleType.PROFESSOR, "Миронова Анна Сергеевна", null, null, false, true))
        }
        // Once the unit is combined, the title shows the own group together with a count of 1.
        awaitMain { activity.text(R.id.toolbarTitleText) == app.getString(R.string.schedule_combined_group_name, "931901", 1) }
        // Monday gains Mironova's third lesson, held for another subgroup, between the group's own.
        val mondayLessons = { activity.page(0).rows().filter { it.first == R.layout.item_lesson }.map { it.second.findViewById<TextView>(R.id.orderText).text.toString() } }
        // The combined lessons appear without reopening the screen.
        awaitMain { mondayLessons().size == 4 }
        assertEquals((1..4).map { app.getString(R.string.schedule_lesson_ordinal, it) }, mondayLessons())
        val third = activity.daily().viewModel.schedule.value!![0].timeSlots.filterIsInstance<ScheduleTimeSlot.Lesson>()[2]
        // The added lesson is the professor's, given to a subgroup of the own group.
        assertEquals("p-mironova" to listOf("g931901-2"), third.professor.id to third.groups.map { it.id })
    }

    @Test
    fun theEasterEggDialogConnectsAndTheCancelButtonJokes() {
        ownGroup()
        // The remote config default turns the feature on before the activity reads it.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("IS_EASTER_EGG_ENABLED" to true))
        val activity = openLoaded()
        awaitMain { activity.shown<ConnectToInTimePlusDialogFragment>()?.view != null }
        activity.findViewById<ViewPager2>(R.id.scheduleViewPager).setCurrentItem(0, false)
        // The joke button stays hidden until the subscription is connected.
        assertFalse(activity.findViewById<View>(R.id.cancelLessonsButton).isShown)

        activity.shown<ConnectToInTimePlusDialogFragment>()!!.requireView().findViewById<View>(R.id.connectLayout).performClick()
        // Connecting dismisses the dialog and shows the button.
        awaitMain { activity.shown<ConnectToInTimePlusDialogFragment>() == null && activity.findViewById<View>(R.id.cancelLessonsButton).isShown }
        assertTrue(runBlocking { koin<EasterEggInteractor>().getIsSubscriptionConnected() })
        activity.findViewById<View>(R.id.cancelLessonsButton).performClick()
        awaitMain { activity.window.decorView.snackText() != null }
        // The snackbar picks one of the strings from the cancel-lessons array.
        assertTrue(activity.window.decorView.snackText() in app.resources.getStringArray(R.array.easter_egg_cancel_lessons_message))

        // Subscribed, and shown once: no dialog on the next start.
        val again = openLoaded()
        var ticks = 0
        // Twenty ticks of 100 ms run the looper's clock on by 2 seconds, well past any short start
        // delay.
        advanceUntil { ++ticks == 20 }
        assertNull(again.shown<ConnectToInTimePlusDialogFragment>())
    }

    /** Lets the main looper's clock run on, so delayed work (the 500 ms onboarding delay) comes due. */
    private fun advanceUntil(condition: () -> Boolean) =
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    @Test
    fun theOnboardingOpensOnceAndNoEasterEggWhileRemoteConfigKeepsItOff() {
        ownGroup()
        val activity = openLoaded()
        lateinit var onboarding: Intent
        // Onboarding starts only after its delay, so the clock is moved on until it is found.
        advanceUntil { startedOnboarding(activity)?.also { onboarding = it } != null }
        assertNull(activity.shown<ConnectToInTimePlusDialogFragment>())
        assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)
        // The flag is saved so that onboarding is shown only once.
        assertTrue(runBlocking { koin<LocalStorage>().getIsMiniappOnboardShown() })

        // Shown once: a later start, given the same time, opens nothing.
        val again = openLoaded()
        var ticks = 0
        advanceUntil { ++ticks == 20 }
        // The same two seconds on the second start open no onboarding.
        assertNull(startedOnboarding(again))
    }

    @Test
    fun aFailedLoadKeepsTheBackArrowAndTryAgainReloads() {
        ownGroup()
        // A unit whose schedule fails to load, opened with a back arrow.
        val activity = open(ScheduleUiParams("g404", ScheduleType.GROUP, "404", isBackArrowVisible = true))
        val error = activity.findViewById<View>(R.id.errorView)
        awaitMain { error.isShown }
        assertNotNull(activity.navIcon())
        val loading = activity.findViewById<View>(R.id.loadingGroup)
        // The loading group is hidden while the error shows.
        assertFalse(loading.isVisible)
        error.findViewById<View>(R.id.errorActionButton).performClick()
        // It shows right away on the click, before the reload finishes.
        assertTrue(loading.isVisible)
        // The reload fails again, and the error view returns without the loading group.
        awaitMain { error.isShown && !loading.isVisible }
        assertNotNull(activity.navIcon())
    }

    @Test
    fun aUnitWithoutLessonsHasNoScheduleYetButNoLessonsInPastWeeks() {
        ownGroup()
        // An audience with no lessons at all.
        val activity = open(ScheduleUiParams("a-306", ScheduleType.AUDIENCE, "Компьютерный класс 306", isBackArrowVisible = true))
        val empty = activity.findViewById<EmptyContentView>(R.id.emptyContentView)
        awaitMain { empty.isShown }
        // The current week shows NO_SCHEDULE.
        assertEquals(EmptyViewState.NO_SCHEDULE, empty.state)
        // A past week of the same unit shows NO_LESSONS_AT_WEEK instead.
        activity.findViewById<View>(R.id.leftImg).performClick()
        awaitMain { empty.state == EmptyViewState.NO_LESSONS_AT_WEEK }
        activity.findViewById<View>(R.id.rightImg).performClick()
        activity.findViewById<View>(R.id.rightImg).performClick()
        // Two steps forward return to the current week, where NO_SCHEDULE comes back.
        awaitMain { empty.state == EmptyViewState.NO_SCHEDULE }
        assertTrue(empty.isShown)
        // With nothing to show, the pager never gets an adapter.
        assertNull(activity.findViewById<ViewPager2>(R.id.scheduleViewPager).adapter)

        // The week view of the same unit shows its own empty view over the dates header.
        activity.navButton(3).performClick()
        // The week view shows its own empty view for the same unit.
        awaitMain { activity.shown<WeeklyScheduleFragment>()?.view?.findViewById<View>(R.id.emptyContentView)?.isShown == true }
    }
}

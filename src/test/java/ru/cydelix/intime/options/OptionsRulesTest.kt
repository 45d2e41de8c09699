package ru.cydelix.intime.options

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.room.Room
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cydelix.data.database.common.AppDatabase
import ru.cydelix.data.database.schedule.ScheduleUnitDataSourceImpl
import ru.cydelix.data.prefs.LocalStorageImpl
import ru.cydelix.domain.calendar.ExportScheduleToCalendarUseCase
import ru.cydelix.domain.calendar.model.ExportScheduleParams
import ru.cydelix.domain.feedback.FeedbackVisibleInteractorImpl
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ObserveFavoriteScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.UpdateScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.common.contracts.account.model.AccountData
import ru.cydelix.intime.presentation.options.export.ExportToCalendarBottomSheetDialogViewModel
import ru.cydelix.intime.presentation.options.export.model.ExportPeriod
import ru.cydelix.intime.presentation.options.favorites.FavoritesViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The rules under the menu's screens: when the rate dialog shows, the export period, the favourites search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionsRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun theRateDialogShowsFirstThenThirtyDaysAfterItWasClosedAndNeverAfterADeny() = runBlocking {
        val storage = LocalStorageImpl(app.getSharedPreferences("rules", Context.MODE_PRIVATE), Json)
        val feedback = FeedbackVisibleInteractorImpl(storage)
        assertTrue(feedback.needShowFeedback())

        feedback.hideFeedback(isTemporal = true)
        assertFalse(feedback.needShowFeedback())
        storage.setFeedbackDialogClosedDate(LocalDate.now().minusDays(29))
        assertFalse(feedback.needShowFeedback())
        storage.setFeedbackDialogClosedDate(LocalDate.now().minusDays(30))
        assertTrue(feedback.needShowFeedback())

        feedback.hideFeedback(isTemporal = false)
        storage.setFeedbackDialogClosedDate(LocalDate.now().minusDays(365))
        assertFalse(feedback.needShowFeedback())
    }

    @Test
    fun theExportPeriodIsTheWeekTheMonthOrACustomRangeWhoseStartIsNotAfterItsEnd() {
        var exported: ExportScheduleParams? = null
        val viewModel = ExportToCalendarBottomSheetDialogViewModel(
            object : ExportScheduleToCalendarUseCase {
                override fun execute(param: ExportScheduleParams) = flowOf(Result.success(Unit)).also { exported = param }
            },
            AnalyticsSender(emptyList()),
        )
        fun export(): Pair<LocalDate, LocalDate> {
            exported = null
            viewModel.onExportClicked(AccountData("student@example.com", "com.google"), "Timetable", 0)
            await { exported != null }
            assertEquals("student@example.com", exported!!.calendarInfo.accountName)
            return exported!!.dateFrom to exported!!.dateTo
        }
        val today = LocalDate.now()

        assertEquals(today.with(DayOfWeek.MONDAY) to today.with(DayOfWeek.SUNDAY), export())
        viewModel.onExportPeriodChanged(ExportPeriod.CURRENT_MONTH)
        assertEquals(today.withDayOfMonth(1) to today.with(TemporalAdjusters.lastDayOfMonth()), export())

        viewModel.onExportPeriodChanged(ExportPeriod.CUSTOM)
        assertTrue(viewModel.state.value!!.isExportEnabled)
        assertTrue(viewModel.state.value!!.isCustomPeriodSelected)
        viewModel.onFromExportDateChanged(LocalDate.of(2025, 3, 11))
        viewModel.onToExportDateChanged(LocalDate.of(2025, 3, 10))
        assertFalse(viewModel.state.value!!.isExportEnabled)
        viewModel.onExportPeriodChanged(ExportPeriod.CURRENT_WEEK)
        assertTrue(viewModel.state.value!!.isExportEnabled)
        viewModel.onExportPeriodChanged(ExportPeriod.CUSTOM)
        assertFalse(viewModel.state.value!!.isExportEnabled)
        viewModel.onToExportDateChanged(LocalDate.of(2025, 3, 11))
        assertTrue(viewModel.state.value!!.isExportEnabled)
        assertEquals(LocalDate.of(2025, 3, 11) to LocalDate.of(2025, 3, 11), export())
    }

    @Test
    fun theFavouritesSearchKeepsMatchingNamesPerSectionWithTheMatchInBold() {
        val units = ScheduleUnitDataSourceImpl(database.scheduleUnitDao, database.userDataDao, database.favoritesDao)
        runBlocking {
            units.addScheduleUnit(ScheduleUnit("g1", ScheduleType.GROUP, "931901", "Faculty", "f1", false, false))
            units.addScheduleUnit(ScheduleUnit("g2", ScheduleType.GROUP, "052201", "Faculty", "f2", false, true))
            units.addScheduleUnit(ScheduleUnit("p1", ScheduleType.PROFESSOR, "Anna Brown", null, null, false, false))
            units.addScheduleUnit(ScheduleUnit("a1", ScheduleType.AUDIENCE, "Room 101", "Main", "b1", false, false))
        }
        val viewModel = FavoritesViewModel(
            ObserveFavoriteScheduleUnitsUseCaseImpl(units), DeleteScheduleUnitUseCaseImpl(units), UpdateScheduleUnitUseCaseImpl(units),
        )
        // The sections are mirrors that only follow their source while observed, as the screen does.
        listOf(viewModel.groupFavorites, viewModel.professorsFavorites, viewModel.audienceFavorites).forEach { it.observeForever {} }
        fun names(section: List<*>?) = section.orEmpty().map { (it as ru.cydelix.intime.presentation.options.favorites.model.FavoriteUi).name.toString() }

        await { names(viewModel.groupFavorites.value).size == 2 }
        // Schedules ticked for the combined one come first.
        assertEquals(listOf("052201", "931901"), names(viewModel.groupFavorites.value))
        assertFalse(viewModel.state.value!!.isSearchEnabled)

        viewModel.onSearchQueryChanged("ROWN")
        await { names(viewModel.groupFavorites.value).isEmpty() }
        assertEquals(listOf("Anna Brown"), names(viewModel.professorsFavorites.value))
        assertEquals(emptyList<String>(), names(viewModel.audienceFavorites.value))
        val name = viewModel.professorsFavorites.value!!.single().name as Spanned
        val bold = name.getSpans(0, name.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("rown", name.subSequence(name.getSpanStart(bold), name.getSpanEnd(bold)).toString())
        assertTrue(viewModel.state.value!!.hasFavorites && viewModel.state.value!!.isSearchEnabled)

        viewModel.onSearchQueryChanged("1")
        await { names(viewModel.audienceFavorites.value).isNotEmpty() }
        assertEquals(listOf("052201", "931901"), names(viewModel.groupFavorites.value))
        assertEquals(emptyList<String>(), names(viewModel.professorsFavorites.value))

        viewModel.onSearchQueryChanged("chemistry")
        await { !viewModel.state.value!!.hasFavorites }
        assertTrue(viewModel.state.value!!.isSearchEnabled)
        viewModel.onSearchQueryChanged("")
        await { viewModel.state.value!!.hasFavorites && !viewModel.state.value!!.isSearchEnabled }
        assertTrue(viewModel.groupFavorites.value!!.none { it.name is Spanned })
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

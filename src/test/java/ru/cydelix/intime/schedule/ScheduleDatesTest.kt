/*
 * Checks ScheduleDateManager's week arithmetic against java.time. The tests step sixty weeks
 * forwards and backwards from the current week, find the week of every date over more than two
 * years, and map school week numbers to their weeks.
 */
package ru.cydelix.intime.schedule

import android.app.Application
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cydelix.intime.presentation.schedule.common.ScheduleDateManager
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate.DayScheduleDate

/** The week arithmetic behind the week strip, the week view and the date sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleDatesTest {

    /**
     * The day's month is zero-based, hence the plus one; for example, month 8 with day 1 is 1
     * September.
     */
    private val DayScheduleDate.date get() = LocalDate.of(year, month + 1, day)

    /**
     * getFirstDayOfWeekDate gives an ISO date string for the Monday of the week shown, which is
     * parsed here.
     */
    private fun ScheduleDateManager.shownMonday() = LocalDate.parse(getFirstDayOfWeekDate())

    @Test
    fun theCurrentWeekSelectsTodayAndArrowsStepOneWeekAcrossTheNewYear() {
        val today = LocalDate.now()
        val current = ScheduleDateManager()
        val week = current.initCurrentWeekRange()
        // Exactly one day of the current week is selected, and it is today.
        assertEquals(listOf(today), week.filter { it.isSelected }.map { it.date })
        assertTrue(current.isCurrentOrMore())

        for (step in listOf(1L, -1L)) {
            val manager = ScheduleDateManager().apply { initCurrentWeekRange() }
            var monday = manager.shownMonday()
            // Sixty weeks in each direction always crosses a new year. Each step checks the
            // Monday, seven consecutive dates, a single selected day and positive week numbers.
            repeat(60) {
                val days = if (step > 0) manager.loadNextWeekForDaySchedule() else manager.loadPrevWeekForDaySchedule()
                monday = monday.plusWeeks(step)
                assertEquals(monday, manager.shownMonday())
                assertEquals((0L..6L).map { monday.plusDays(it) }, days.map { it.date })
                assertEquals(1, days.count { it.isSelected })
                assertTrue("${days.first().date}: week ${days.first().week}", days.all { it.week > 0 })
                // isCurrentOrMore holds on every step forwards and on none backwards.
                assertEquals(step > 0, manager.isCurrentOrMore())
            }
        }
    }

    @Test
    fun everyDateFindsItsWeekAndEverySchoolWeekItsNumber() {
        val manager = ScheduleDateManager()
        // Every day from 1 August 2025 to 14 January 2028 must lie in the week it loads.
        var date = LocalDate.of(2025, 8, 1)
        while (date < LocalDate.of(2028, 1, 15)) {
            assertTrue(date.toString(), date in manager.loadWeekByDateForDaySchedule(date).map { it.date })
            date = date.plusDays(1)
        }
        // For week numbers 2 to 52, the selected day of the loaded week carries the number asked
        // for.
        for (number in 2..52) {
            val days = ScheduleDateManager().loadWeekBySchoolWeekNumberForDaySchedule(number)
            assertEquals(number, days.first { it.isSelected }.week)
        }
        val firstWeek = ScheduleDateManager().loadWeekBySchoolWeekNumberForDaySchedule(1)
        val september = firstWeek.single { it.isSelected }
        // Week 1 selects exactly one day, with zero-based month 8 and day 1, which is 1 September.
        assertEquals(1 to (8 to 1), september.week to (september.month to september.day))
        // Loading a week that lies one week before today's makes the manager report that it is not
        // at the current week or later.
        assertFalse(ScheduleDateManager().apply { loadWeekByDateForDaySchedule(LocalDate.now().minusWeeks(1)) }.isCurrentOrMore())
    }
}

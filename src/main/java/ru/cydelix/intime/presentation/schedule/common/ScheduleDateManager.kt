/*
 * Keeps a movable week cursor and a fixed snapshot of today. It turns the cursor's
 * Monday-to-Sunday week into schedule date models numbered by school week, where a school year
 * starts with the week holding 1 September. Stepping a week back or forward, jumping to a date, or
 * jumping to a school week number each moves weekCalendar and then rebuilds the seven-day list
 * from it, so the results of later calls depend on earlier ones. The day-schedule methods return
 * the days, and the week-schedule methods reduce them to first-day data and the first and last
 * date names.
 */
package ru.cydelix.intime.presentation.schedule.common

import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import ru.cydelix.domain.common.DomainConstants
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils.DatePattern.DAY_NAME_PATTERN
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils.DatePattern.DAY_PATTERN
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils.DatePattern.DAY_WITH_MONTH_PATTERN
import ru.cydelix.intime.presentation.schedule.model.ScheduleDate

class ScheduleDateManager {

    private companion object {
        @Deprecated("This day must be updated every year")
        const val LAST_WEEK_NUMBER = 51
    }

    /**
     * Navigation cursor that starts at the construction moment and is moved by loadPrevWeek,
     * loadNextWeek and loadWeekBySchoolWeekNumber. Monday as the first day makes every DAY_OF_WEEK
     * set below stay inside a Monday-to-Sunday week.
     */
    private val weekCalendar: Calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
        firstDayOfWeek = Calendar.MONDAY
    }
    /**
     * Snapshot of the construction moment that is only read or cloned, never moved, so it stays
     * the reference for today's week, year and weekday.
     */
    private val actualCalendar = weekCalendar.clone() as Calendar
    /**
     * Set to the cursor's week of the year after each move.
     */
    private var currentWeek = actualCalendar.get(Calendar.WEEK_OF_YEAR)

    fun isCurrentOrMore(): Boolean {
        // weekCalendar keeps today's weekday and time, so in the current week it equals
        // actualCalendar and only an earlier week is before it.
        return !weekCalendar.before(actualCalendar)
    }

    /**
     * Works on a clone so the cursor does not move, and with Monday as the first day this lands on
     * the Monday of the cursor's week.
     */
    fun getFirstDayOfWeekDate(): String {
        val calendar = weekCalendar.clone() as Calendar
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return DateTimeFormattingUtils.getDateFromCalendar(calendar)
    }

    /**
     * Because the week starts on Monday, Sunday here is the last day of the cursor's week, not the
     * day before its Monday.
     */
    fun getLastDayOfWeekDate(): String {
        val calendar = weekCalendar.clone() as Calendar
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        return DateTimeFormattingUtils.getDateFromCalendar(calendar)
    }

    /**
     * Does not move the cursor and always marks today's weekday, so the mark matches today only
     * while the cursor is still on today's week.
     */
    fun initCurrentWeekRange(): MutableList<ScheduleDate.DayScheduleDate> {
        return getCurrentDateRange(selectCurrentDay = true).map { it.toDayScheduleDate() }
            .toMutableList()
    }

    /**
     * Each call moves the shared cursor, so repeated calls step back week by week.
     */
    fun loadPrevWeekForDaySchedule(): List<ScheduleDate.DayScheduleDate> {
        return loadPrevWeek().map { it.toDayScheduleDate() }
    }

    fun loadNextWeekForDaySchedule(): List<ScheduleDate.DayScheduleDate> {
        return loadNextWeek().map { it.toDayScheduleDate() }
    }

    /**
     * Also moves the cursor, to the week that holds the given date.
     */
    fun loadWeekByDateForDaySchedule(date: LocalDate): MutableList<ScheduleDate.DayScheduleDate> {
        return loadWeekByDate(date).map { it.toDayScheduleDate() }.toMutableList()
    }

    fun loadWeekBySchoolWeekNumberForDaySchedule(weekNumber: Int): List<ScheduleDate.DayScheduleDate> {
        return loadWeekBySchoolWeekNumber(weekNumber).map { it.toDayScheduleDate() }
    }

    fun getPrevWeekForWeekSchedule(): ScheduleDate.WeekScheduleDate {
        return getWeekScheduleDate(loadPrevWeek())
    }

    fun getNextWeekForWeekSchedule(): ScheduleDate.WeekScheduleDate {
        return getWeekScheduleDate(loadNextWeek())
    }

    fun getWeekByDateForWeekSchedule(date: LocalDate): ScheduleDate.WeekScheduleDate {
        return getWeekScheduleDate(loadWeekByDate(date))
    }

    fun getWeekBySchoolWeekNumberForWeekSchedule(weekNumber: Int): ScheduleDate.WeekScheduleDate {
        return getWeekScheduleDate(loadWeekBySchoolWeekNumber(weekNumber))
    }

    fun getCurrentWeekForWeekSchedule(): ScheduleDate.WeekScheduleDate {
        return getWeekScheduleDate(getCurrentDateRange(selectCurrentDay = true))
    }

    private fun loadPrevWeek(): List<BasicScheduleDate> {
        // add moves exactly one week back, across the new year too; setting WEEK_OF_YEAR kept
        // YEAR, so a December week numbered 1 of the next year jumped a year back.
        weekCalendar.add(Calendar.WEEK_OF_YEAR, -1)
        currentWeek = weekCalendar.get(Calendar.WEEK_OF_YEAR)

        // Today is selected only when both week number and year match, because a week number
        // repeats every year.
        return getCurrentDateRange(
            selectCurrentDay = weekCalendar.get(Calendar.WEEK_OF_YEAR) == actualCalendar.get(Calendar.WEEK_OF_YEAR) &&
                    weekCalendar.get(Calendar.YEAR) == actualCalendar.get(Calendar.YEAR)
        )
    }

    private fun loadNextWeek(): List<BasicScheduleDate> {
        // add moves exactly one week on, across the new year too.
        weekCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        currentWeek = weekCalendar.get(Calendar.WEEK_OF_YEAR)

        return getCurrentDateRange(
            selectCurrentDay = weekCalendar.get(Calendar.WEEK_OF_YEAR) == actualCalendar.get(Calendar.WEEK_OF_YEAR) &&
                    weekCalendar.get(Calendar.YEAR) == actualCalendar.get(Calendar.YEAR)
        )
    }

    private fun loadWeekByDate(date: LocalDate): List<BasicScheduleDate> {
        // The clone keeps the cursor's time of day while its date fields are replaced, and it also
        // fixes which school year the date's school week is mapped back in.
        val calendar = weekCalendar.clone() as Calendar
        calendar.set(Calendar.YEAR, date.year)
        calendar.set(Calendar.MONTH, date.monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)

        return loadWeekBySchoolWeekNumber(
            weekNumber = getSchoolWeek(calendar),
            calendar = calendar
        )
    }

    private fun loadWeekBySchoolWeekNumber(
        weekNumber: Int,
        calendar: Calendar? = null //TODO: Avoid passing calendar as argument, since it isn't used everywhere
    ): List<BasicScheduleDate> {
        // Without a calendar, the school week is resolved in the school year that holds today.
        val calendarToUse = calendar ?: (actualCalendar.clone() as Calendar)
        val originalWeekData = getOriginalWeekDataBySchoolWeek(
            schoolWeek = weekNumber,
            calendar = calendarToUse
        )

        currentWeek = originalWeekData.originalWeekNumber
        // The cursor is moved to the found year and week of the year, keeping its weekday and time
        // of day.
        weekCalendar.set(Calendar.YEAR, originalWeekData.weekYear)
        weekCalendar.set(Calendar.WEEK_OF_YEAR, originalWeekData.originalWeekNumber)

        return getCurrentDateRange(
            selectCurrentDay = weekCalendar.get(Calendar.WEEK_OF_YEAR) == actualCalendar.get(Calendar.WEEK_OF_YEAR) &&
                    weekCalendar.get(Calendar.YEAR) == actualCalendar.get(Calendar.YEAR)
        )
    }

    private fun getCurrentDateRange(selectCurrentDay: Boolean): MutableList<BasicScheduleDate> {
        val c = weekCalendar.clone() as Calendar
        val scheduleDateList = mutableListOf<BasicScheduleDate>()
        // With firstDayOfWeek set to Monday this moves to the Monday of the cursor's week, and c
        // then advances one day per pass.
        c[Calendar.DAY_OF_WEEK] = c.firstDayOfWeek
        for (i in 1..DomainConstants.DAYS_IN_WEEK) {
            // DAY_OF_WEEK counts from Sunday = 1, so this gives the Monday-based index, e.g.
            // Monday 2 gives 1, Saturday 7 gives 6 and Sunday 1 gives 7.
            val isSelected = if (selectCurrentDay) {
                (actualCalendar[Calendar.DAY_OF_WEEK] + 5) % DomainConstants.DAYS_IN_WEEK + 1 == i
            } else {
                // MONTH is zero-based, so 8 is September. The day 1 September is marked, and so is
                // the first day of the week (i == 1), since && binds tighter than ||.
                c[Calendar.DAY_OF_MONTH] == 1 && c[Calendar.MONTH] == 8 || i == 1
            }

            val date = BasicScheduleDate(
                date = c.time,
                isSelected = isSelected,
                day = DateTimeFormattingUtils.formatZonedDate(DAY_PATTERN, c.time).toInt(),
                week = getSchoolWeek(c.clone() as Calendar),
                month = c[Calendar.MONTH],
                year = c[Calendar.YEAR]
            )

            scheduleDateList.add(date)
            c.add(Calendar.DATE, 1)
        }

        // Only the non-today branch can mark two days, Monday and 1 September, and the first of
        // them, Monday, is cleared. For example, a week whose Thursday is 1 September marks Monday
        // and Thursday, and only Thursday stays selected.
        val selectedDaysCount = scheduleDateList.count { it.isSelected }
        if (selectedDaysCount > 1) {
            val indexOfFirst = scheduleDateList.indexOfFirst { it.isSelected }
            val firstSelectedDay = scheduleDateList.firstOrNull { it.isSelected } ?: return scheduleDateList
            scheduleDateList[indexOfFirst] = firstSelectedDay.copy(isSelected = false)
        }

        return scheduleDateList
    }

    /**
     * September to December count from the week holding 1 September as week 1, and January to
     * August continue after the autumn weeks. For example, with 1 September in week 35 of a
     * 52-week year, week 40 gives 6 and January week 2 gives 18 + 2 = 20.
     */
    private fun getSchoolWeek(calendar: Calendar): Int {
        val schoolWeekData = getSchoolWeekData(calendar)
        val currentMonth = calendar[Calendar.MONTH]
        return if (currentMonth in Calendar.SEPTEMBER..Calendar.DECEMBER) {
            // A late December day can fall in week 1 of the next year; it counts on from this
            // year's last week.
            val week = calendar[Calendar.WEEK_OF_YEAR].let {
                if (it < schoolWeekData.firstWeekNumber) it + calendar.getActualMaximum(Calendar.WEEK_OF_YEAR) else it
            }
            week - schoolWeekData.firstWeekNumber + 1
        } else {
            // additionWeekCount is the number of autumn school weeks, and a January day whose week
            // of the year is still above LAST_WEEK_NUMBER adds 0 to it.
            schoolWeekData.additionWeekCount +
                    if (calendar[Calendar.WEEK_OF_YEAR] <= LAST_WEEK_NUMBER) calendar[Calendar.WEEK_OF_YEAR] else 0
        }
    }

    /**
     * Reverses getSchoolWeek. For example, with 1 September in week 35 of a 52-week year, school
     * week 1 gives 36 and so week 35 of the first year. School week 20 gives 55, which is above
     * 52, so it becomes week 55 − 52 − 1 = 2 of the next year.
     */
    private fun getOriginalWeekDataBySchoolWeek(schoolWeek: Int, calendar: Calendar): OriginalWeekData {
        val schoolWeekData = getSchoolWeekData(calendar)
        val schoolYearData = getSchoolYearData(calendar)

        // Both school-year lookups run before YEAR is overwritten on the passed calendar, so they
        // still come from the passed day. getActualMaximum below then measures the first year.
        calendar[Calendar.YEAR] = schoolYearData.firstWeekYear
        val weekNumber = schoolWeekData.firstWeekNumber + schoolWeek
        val year = if (weekNumber <= calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)) {
            schoolYearData.firstWeekYear
        } else {
            schoolYearData.lastWeekYear
        }
        val originalWeekNumber =
            if (weekNumber <= calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)) {
                weekNumber - 1
            } else {
                weekNumber - calendar.getActualMaximum(Calendar.WEEK_OF_YEAR) - 1
            }
        return OriginalWeekData(originalWeekNumber, year)
    }

    /**
     * Finds the week of the year holding 1 September of the school year's first year, and how many
     * weeks remain to that year's end, counting that week. For example, week 35 of 52 gives 18.
     */
    private fun getSchoolWeekData(calendar: Calendar): SchoolWeekData {
        val schoolYearData = getSchoolYearData(calendar)
        val calendarCopy = calendar.clone() as Calendar
        calendarCopy[Calendar.YEAR] = schoolYearData.firstWeekYear
        calendarCopy[Calendar.MONTH] = Calendar.SEPTEMBER
        calendarCopy[Calendar.DAY_OF_MONTH] = 1
        val firstWeekNumber = calendarCopy[Calendar.WEEK_OF_YEAR]
        val additionWeekCount = calendarCopy.getActualMaximum(Calendar.WEEK_OF_YEAR) - firstWeekNumber + 1
        return SchoolWeekData(firstWeekNumber, additionWeekCount)
    }

    /**
     * September to December belong to a school year starting that year, and January to August
     * belong to one that started the year before. For example, a March day of year Y gives Y−1 and
     * Y.
     */
    private fun getSchoolYearData(calendar: Calendar): SchoolYearData {
        val currentMonth = calendar[Calendar.MONTH]
        val currentYear = calendar[Calendar.YEAR]
        val firstWeekYear = if (currentMonth in Calendar.SEPTEMBER..Calendar.DECEMBER) {
            currentYear
        } else {
            currentYear - 1
        }
        val lastWeekYear = if (currentMonth in Calendar.SEPTEMBER..Calendar.DECEMBER) {
            currentYear + 1
        } else {
            currentYear
        }
        return SchoolYearData(firstWeekYear = firstWeekYear, lastWeekYear = lastWeekYear)
    }

    /**
     * Day, week, month and year come from the first day, Monday, while the two date names span
     * Monday to Sunday.
     */
    private fun getWeekScheduleDate(scheduleDateList: List<BasicScheduleDate>): ScheduleDate.WeekScheduleDate {
        val firstDay = scheduleDateList.first()
        val lastDay = scheduleDateList.last()
        return ScheduleDate.WeekScheduleDate(
            day = firstDay.day,
            week = firstDay.week,
            month = firstDay.month,
            year = firstDay.year,
            firstDateName = DateTimeFormattingUtils.formatZonedDate(DAY_WITH_MONTH_PATTERN, firstDay.date),
            lastDateName = DateTimeFormattingUtils.formatZonedDate(DAY_WITH_MONTH_PATTERN, lastDay.date)
        )
    }

    private data class SchoolYearData(
        val firstWeekYear: Int,
        val lastWeekYear: Int
    )

    private data class SchoolWeekData(
        val firstWeekNumber: Int,
        val additionWeekCount: Int
    )

    /**
     * A week of the year together with the calendar year it belongs to.
     */
    private data class OriginalWeekData(
        val originalWeekNumber: Int,
        val weekYear: Int
    )

    private data class BasicScheduleDate(
        val date: Date,
        val isSelected: Boolean,
        val day: Int,
        val week: Int,
        val month: Int,
        val year: Int
    ) {
        /**
         * The id joins year, zero-based month and day without padding or separators.
         */
        fun toDayScheduleDate(): ScheduleDate.DayScheduleDate {
            return ScheduleDate.DayScheduleDate(
                id = "${year}${month}${day}",
                isSelected = isSelected,
                day = day,
                dayName = DateTimeFormattingUtils.formatZonedDate(DAY_NAME_PATTERN, date),
                week = week,
                month = month,
                year = year
            )
        }
    }
}

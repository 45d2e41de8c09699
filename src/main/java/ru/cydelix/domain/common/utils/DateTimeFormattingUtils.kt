/*
 * Formats dates and times as strings in the device's default locale, using a fixed set of
 * patterns. Date objects and epoch-second values go through SimpleDateFormat, set to the default
 * calendar's time zone. LocalDate, LocalTime and ZonedDateTime values go through
 * DateTimeFormatter. Both formatters are built fresh on each call, so callers share no formatter
 * state. The string helpers expect ISO yyyy-MM-dd text and parse it before formatting.
 */
package ru.cydelix.domain.common.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeFormattingUtils {

    /**
     * Width that month and day numbers are zero-padded to.
     */
    private const val MIN_DATE_LENGTH = 2

    /**
     * Milliseconds per second, used to turn epoch seconds into a Date.
     */
    const val SECOND = 1000L

    enum class DatePattern(val pattern: String) {
        DEFAULT_TIME_PATTERN("H:mm"),
        DEFAULT_MINUTES_PATTERN("mm"),
        DAY_NAME_PATTERN("E"),
        DAY_PATTERN("dd"),
        MONTH_FULL_NAME_PATTERN("MMMM"),
        DATE_WITH_FULL_MONTH_NAME_PATTERN("d MMMM yyyy"),
        DAY_WITH_MONTH_PATTERN("dd MMMM"),
        ISO_LOCAL_DATE("yyyy-MM-dd"),
        ZONE_PATTERN("z")
    }

    /**
     * Int times Long yields Long, so large epoch seconds do not overflow Int; for example, 60
     * becomes 60000 ms.
     */
    fun formatZonedDate(datePattern: DatePattern, sec: Int): String =
        getFormatter(datePattern).format(Date(sec * SECOND))

    fun formatZonedDate(datePattern: DatePattern, date: Date): String =
        getFormatter(datePattern).format(date)

    /**
     * Calendar.MONTH is zero-based, hence plus(1): month index 2 with day 5 becomes "-03-05".
     */
    fun getDateFromCalendar(calendar: Calendar): String =
        "${calendar.get(Calendar.YEAR)}-${
            calendar.get(Calendar.MONTH).plus(1).toString().padStart(MIN_DATE_LENGTH, '0')
        }-${
            calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(MIN_DATE_LENGTH, '0')
        }"

    fun formatLocalDate(datePattern: DatePattern, date: LocalDate): String =
        getDateTimeFormatter(datePattern).format(date)

    fun formatLocalTime(datePattern: DatePattern, time: LocalTime): String =
        getDateTimeFormatter(datePattern).format(time)

    fun ZonedDateTime.formatWithPattern(pattern: DatePattern): String {
        return getDateTimeFormatter(pattern).format(this)
    }

    /**
     * LocalDate.parse throws DateTimeParseException on text that is not yyyy-MM-dd; uppercase()
     * uses the default locale.
     */
    fun getDayOfWeek(date: String): String {
        return formatLocalDate(
            DatePattern.DAY_NAME_PATTERN,
            LocalDate.parse(date)
        ).uppercase()
    }

    fun getDateNumber(date: String): String {
        return formatLocalDate(
            DatePattern.DAY_WITH_MONTH_PATTERN,
            LocalDate.parse(date)
        )
    }

    private fun getFormatter(datePattern: DatePattern) =
        SimpleDateFormat(
            datePattern.pattern,
            Locale.getDefault()
        ).apply {
            // Without this, formatted output would use the formatter's own zone rather than the
            // calendar's current default zone.
            timeZone = Calendar.getInstance().timeZone
        }

    private fun getDateTimeFormatter(pattern: DatePattern) =
        DateTimeFormatter.ofPattern(pattern.pattern, Locale.getDefault())
}

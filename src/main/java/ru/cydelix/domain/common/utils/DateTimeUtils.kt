/*
 * Computes week and month boundaries for a LocalDate and converts UTC-based second counts into the
 * system default zone. Weeks run Monday to Sunday.
 */
package ru.cydelix.domain.common.utils

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

object DateTimeUtils {

    private const val ZONE_UTC = "UTC"

    /**
     * with(DayOfWeek.MONDAY) stays within the same ISO week, so a Sunday maps back six days.
     */
    fun LocalDate.getStartOfWeek(): LocalDate {
        return this.with(DayOfWeek.MONDAY)
    }

    fun LocalDate.getEndOfWeek(): LocalDate {
        return this.with(DayOfWeek.SUNDAY)
    }

    fun LocalDate.getStartOfMonth(): LocalDate {
        return this.with(TemporalAdjusters.firstDayOfMonth())
    }

    fun LocalDate.getEndOfMonth(): LocalDate {
        return this.with(TemporalAdjusters.lastDayOfMonth())
    }

    fun getToday(isUtc: Boolean = false): LocalDate =
        LocalDate.now(if (isUtc) ZoneId.of(ZONE_UTC) else ZoneId.systemDefault())

    /**
     * seconds must lie in 0..86399 or ofSecondOfDay throws; the UTC wall time is shifted into the
     * default zone and returned as epoch milliseconds.
     */
    fun getDateAndSecondsUtcToCurrentZone(date: LocalDate, seconds: Long): Long {
        val dateTime = LocalDateTime.of(date, LocalTime.ofSecondOfDay(seconds))
        return dateTime.atZone(ZoneId.of(ZONE_UTC))
            .withZoneSameInstant(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    fun getLocalTimeFromSeconds(seconds: Int): LocalTime {
        // Today's system-zone date is taken as UTC midnight, so today's offset applies, and
        // seconds past one day roll over while only the time is kept.
        return LocalDate.now().atStartOfDay(ZoneId.of("UTC"))
            .plusSeconds(seconds.toLong())
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalTime()
    }
}

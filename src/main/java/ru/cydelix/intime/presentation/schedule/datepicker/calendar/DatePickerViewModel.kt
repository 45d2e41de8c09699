/*
 * Holds the calendar selection both as a Calendar, which is read for the result, and as LiveData
 * of epoch millis, which the view observes.
 */
package ru.cydelix.intime.presentation.schedule.datepicker.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import ru.cydelix.intime.presentation.common.extensions.asLiveData

class DatePickerViewModel : ViewModel() {

    /**
     * Starts at midnight today in the device zone, so the calendar shows today before any tap.
     */
    private val _calendarDateMillis: MutableLiveData<Long?> =
        MutableLiveData(
            LocalDate.now()
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        )
    val calendarDateMillis: LiveData<Long?> =
        _calendarDateMillis.asLiveData()

    /**
     * Starts at the current instant, so getSelectedDate returns today until a tap. set changes
     * only year, month and day, so the creation time of day stays.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }


    fun changeCalendarDate(year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        _calendarDateMillis.value = calendar.timeInMillis
    }

    fun getSelectedDate(): LocalDate = calendar.timeInMillis
        .let(Instant::ofEpochMilli)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()

}

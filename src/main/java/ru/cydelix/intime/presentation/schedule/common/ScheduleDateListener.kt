/*
 * Exposes the selected schedule date and a week number as observable LiveData.
 */
package ru.cydelix.intime.presentation.schedule.common

import androidx.lifecycle.LiveData
import java.time.LocalDate

interface ScheduleDateListener {

    val dateLiveData: LiveData<LocalDate>

    val weekNumberLiveData: LiveData<Int>

}

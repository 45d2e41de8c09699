/*
 * Extension helpers for the bottom navigation format state that toggle it between DAY and WEEK and
 * map it to the domain ScheduleFormat of the same name.
 */
package ru.cydelix.intime.presentation.schedule.common

import ru.cydelix.domain.schedule.model.ScheduleFormat
import ru.cydelix.intime.presentation.schedule.common.view.ScheduleBottomNavigationView

fun ScheduleBottomNavigationView.FormatState.getNextState(): ScheduleBottomNavigationView.FormatState {
    // Any state other than DAY switches to DAY.
    return if (this == ScheduleBottomNavigationView.FormatState.DAY) {
        ScheduleBottomNavigationView.FormatState.WEEK
    } else {
        ScheduleBottomNavigationView.FormatState.DAY
    }
}

fun ScheduleBottomNavigationView.FormatState.toDomain(): ScheduleFormat {
    // The when is exhaustive, so adding a FormatState constant fails compilation until it is
    // mapped here.
    return when(this) {
        ScheduleBottomNavigationView.FormatState.DAY -> ScheduleFormat.DAY
        ScheduleBottomNavigationView.FormatState.WEEK -> ScheduleFormat.WEEK
    }
}

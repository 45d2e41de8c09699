/*
 * Callbacks a host uses to update the toolbar's navigation icon, its title from name data and its
 * subtitle from a date.
 */
package ru.cydelix.intime.presentation.schedule.common

import ru.cydelix.intime.presentation.schedule.model.ScheduleDate
import ru.cydelix.intime.presentation.schedule.model.ScheduleNameData

interface ScheduleToolbarListener {

    fun setNavigationIcon(isBackArrowVisible: Boolean)

    fun changeTitle(scheduleName: ScheduleNameData)

    fun changeSubtitle(date: ScheduleDate)

}

/*
 * Assembles an ExportScheduleToCalendarUseCaseImpl from four dependencies resolved out of the Koin
 * scope: LocalStorage, ScheduleDataSource, ScheduleUnitDataSource and CalendarManager. The lookups
 * run one after another before construction, so a missing definition for any of them aborts the
 * call before the use case exists.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.calendar.CalendarManager
import ru.cydelix.domain.calendar.ExportScheduleToCalendarUseCaseImpl
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class ExportScheduleToCalendarUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val localStorage: LocalStorage = scope.get(LocalStorage::class, null, null)
        val scheduleDataSource: ScheduleDataSource = scope.get(ScheduleDataSource::class, null, null)
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        val calendarManager: CalendarManager = scope.get(CalendarManager::class, null, null)
        // Arguments are positional and must follow the constructor's parameter order, not the
        // order of the lookups above.
        return ExportScheduleToCalendarUseCaseImpl(
            localStorage,
            scheduleDataSource,
            scheduleUnitDataSource,
            calendarManager
        )
    }
}

/*
 * Assembles a LoadTodayScheduleLessonsUseCaseImpl from three dependencies, the schedule unit
 * source, the schedule source and LocalStorage, each resolved from the given Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.LoadTodayScheduleLessonsUseCaseImpl
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class LoadTodayScheduleLessonsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Named arguments make the order here free, but they are resolved in the written order,
		// and the first missing definition makes Koin throw before the use case is built.
		return LoadTodayScheduleLessonsUseCaseImpl(
			scheduleUnitDataSource = scope.get<ScheduleUnitDataSource>(),
			scheduleDataSource = scope.get<ScheduleDataSource>(),
			localStorage = scope.get<LocalStorage>(),
		)
	}
}

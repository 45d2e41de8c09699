/*
 * Builds an IsScheduleUnitAlreadyAddedUseCaseImpl over the ScheduleUnitDataSource resolved from
 * the Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.schedule.unit.IsScheduleUnitAlreadyAddedUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class IsScheduleUnitAlreadyAddedUseCaseFactory :
	Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Uses the same ScheduleUnitDataSource type as ClearScheduleUnitsUseCaseFactory and
		// LoadTodayScheduleLessonsUseCaseFactory, so all three reach one store if it is registered
		// as a singleton.
		return IsScheduleUnitAlreadyAddedUseCaseImpl(
			scheduleUnitDataSource = scope.get<ScheduleUnitDataSource>(),
		)
	}
}

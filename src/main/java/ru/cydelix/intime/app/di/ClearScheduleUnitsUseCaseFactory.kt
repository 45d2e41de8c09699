/*
 * Builds a ClearScheduleUnitsUseCaseImpl on demand, wiring it to the ScheduleUnitDataSource that
 * the given Koin scope resolves.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.schedule.unit.ClearScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class ClearScheduleUnitsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// A new instance is created on every call, and Koin throws if the scope has no
		// ScheduleUnitDataSource definition.
		return ClearScheduleUnitsUseCaseImpl(
			scheduleUnitDataSource = scope.get<ScheduleUnitDataSource>(),
		)
	}
}

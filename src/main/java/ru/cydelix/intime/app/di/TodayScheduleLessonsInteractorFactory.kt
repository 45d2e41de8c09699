/*
 * Builds a TodayScheduleLessonsInteractorImpl whose only dependency is the LocalStorage resolved
 * from the Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.TodayScheduleLessonsInteractorImpl

class TodayScheduleLessonsInteractorFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// LoadTodayScheduleLessonsUseCaseFactory injects the same LocalStorage type, so both see
		// one store when it is registered as a singleton.
		return TodayScheduleLessonsInteractorImpl(localStorage = scope.get<LocalStorage>())
	}
}

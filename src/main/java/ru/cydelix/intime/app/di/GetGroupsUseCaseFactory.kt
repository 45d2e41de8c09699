/*
 * Builds a GetGroupsUseCaseImpl, giving it the FacultyDataSource resolved from the Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.group.GetGroupsUseCaseImpl

class GetGroupsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// The use case's only dependency here is a FacultyDataSource rather than a group-specific
		// source.
		return GetGroupsUseCaseImpl(facultyDataSource = scope.get<FacultyDataSource>())
	}
}

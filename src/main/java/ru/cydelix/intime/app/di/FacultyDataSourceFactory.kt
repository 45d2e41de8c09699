/*
 * Supplies Koin with a FacultyDataSourceImpl, wiring in the FacultyApi resolved from the calling
 * scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.network.faculties.FacultyApi
import ru.cydelix.data.network.faculties.FacultyDataSourceImpl

/**
 * The Scope-plus-parameters signature matches a Koin definition, so an instance can be handed to a
 * module declaration.
 */
internal class FacultyDataSourceFactory : Function2<Scope, ParametersHolder, FacultyDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FacultyDataSourceImpl {
        return FacultyDataSourceImpl(scope.get<FacultyApi>())
    }
}

/*
 * Creates a GetFacultiesUseCaseImpl around the FacultyDataSource taken from the Koin scope; the
 * unqualified definition is requested.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.faculty.GetFacultiesUseCaseImpl

class GetFacultiesUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val facultyDataSource: FacultyDataSource = scope.get(FacultyDataSource::class, null, null)
        return GetFacultiesUseCaseImpl(facultyDataSource)
    }
}

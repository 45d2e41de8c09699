/*
 * Builds a GetProfessorsUseCaseImpl around the professor data source resolved from a Koin scope;
 * returning Any, it leaves the concrete type for callers to declare.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.professor.GetProfessorsUseCaseImpl
import ru.cydelix.domain.professor.ProfessorDataSource

class GetProfessorsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return GetProfessorsUseCaseImpl(professorDataSource = scope.get<ProfessorDataSource>())
    }
}

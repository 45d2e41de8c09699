/*
 * Creates a ProfessorDataSourceImpl from one scope-resolved dependency. Its declared return type
 * is only Any, so callers see no concrete type.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.network.professors.ProfessorDataSourceImpl

internal class ProfessorDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ProfessorDataSourceImpl(scope.get())
    }
}

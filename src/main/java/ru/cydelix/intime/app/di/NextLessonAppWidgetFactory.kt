/*
 * Koin definition function that ignores the scope and parameters and returns a new remote views
 * provider factory on every call, typed as Any.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.intime.presentation.next.lesson.provider.factory.NextLessonAppWidgetRemoteViewsProviderFactoryImpl

class NextLessonAppWidgetFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return NextLessonAppWidgetRemoteViewsProviderFactoryImpl()
    }
}

/*
 * Koin module body for the next-lesson widget: it registers the alarm manager wrapper as one
 * shared instance built from a single container dependency, and the remote-views provider factory
 * as a fresh instance on each request, each exposed under its interface.
 */
package ru.cydelix.intime.app.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import ru.cydelix.intime.presentation.next.lesson.provider.factory.NextLessonAppWidgetRemoteViewsProviderFactory
import ru.cydelix.intime.presentation.next.lesson.provider.factory.NextLessonAppWidgetRemoteViewsProviderFactoryImpl
import ru.cydelix.intime.widgets.next.lesson.NextLessonAppWidgetAlarmManagerWrapper
import ru.cydelix.intime.widgets.next.lesson.NextLessonAppWidgetAlarmManagerWrapperImpl

/**
 * Because `bind` adds the interface, callers can resolve either the interface or, for the wrapper,
 * the concrete type.
 */
internal val nextLessonAppWidgetModuleDefinition: Module.() -> Unit = {
    single<NextLessonAppWidgetAlarmManagerWrapperImpl> { NextLessonAppWidgetAlarmManagerWrapperImpl(get()) } bind NextLessonAppWidgetAlarmManagerWrapper::class
    factoryOf(::NextLessonAppWidgetRemoteViewsProviderFactoryImpl) bind NextLessonAppWidgetRemoteViewsProviderFactory::class
}

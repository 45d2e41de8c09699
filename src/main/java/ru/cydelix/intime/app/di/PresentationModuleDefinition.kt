/*
 * Koin module body that, when applied, loads ten feature modules (splash through profile) into the
 * global Koin context through `loadKoinModules`.
 */
package ru.cydelix.intime.app.di

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

internal val presentationModuleDefinition: Module.() -> Unit = {
    loadKoinModules(
        listOf(
            splashModule,
            welcomeModule,
            loginModule,
            setupModule,
            chooseModule,
            menuModule,
            scheduleModule,
            serviceModule,
            nextLessonAppWidgetModule,
            profileModule
        )
    )
}

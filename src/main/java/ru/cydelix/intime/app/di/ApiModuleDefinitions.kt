/*
 * Registers each Retrofit service interface in a Koin module as a singleton, so each interface
 * proxy is built once and reused on every injection. All but ServiceApi resolve the unqualified
 * Retrofit. Both Retrofit definitions must be registered in the container by the time any of these
 * singletons is first requested.
 */
package ru.cydelix.intime.app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import ru.cydelix.data.network.auth.AuthApi
import ru.cydelix.data.network.buildings.BuildingApi
import ru.cydelix.data.network.faculties.FacultyApi
import ru.cydelix.data.network.feedback.FeedbackApi
import ru.cydelix.data.network.professors.ProfessorApi
import ru.cydelix.data.network.schedule.ScheduleApi
import ru.cydelix.data.network.service.ServiceApi
import ru.cydelix.data.network.user.UserApi

/**
 * Implemented as a function over Module, so applying it adds these definitions to a module being
 * built instead of creating a separate one.
 */
internal object ApiModuleDefinitions : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single { get<Retrofit>().create(ProfessorApi::class.java) }
            single { get<Retrofit>().create(FacultyApi::class.java) }

            single<BuildingApi> {
                get<Retrofit>().create(BuildingApi::class.java)
            }

            single<ScheduleApi> {
                get<Retrofit>().create(ScheduleApi::class.java)
            }

            single<FeedbackApi> {
                get<Retrofit>().create(FeedbackApi::class.java)
            }

            single<AuthApi> {
                get<Retrofit>().create(AuthApi::class.java)
            }

            single<UserApi> {
                get<Retrofit>().create(UserApi::class.java)
            }

            // Mini-apps use a separately configured Retrofit instance
            single<ServiceApi> {
                // Resolution fails at first injection if no Retrofit is registered under exactly
                // this qualifier string.
                get<Retrofit>(named("KEY_MINIAPPS_API"))
                    .create(ServiceApi::class.java)
            }
        }
    }
}

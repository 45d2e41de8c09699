package ru.cydelix.intime.app.di

import org.koin.dsl.module
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ClearScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.MigrateToScheduleUnitUseCase
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.session.ClearSessionsUseCase
import ru.cydelix.domain.user.session.CreateSessionUseCase
import ru.cydelix.domain.user.session.MigrateToSessionUseCase
import ru.cydelix.domain.user.session.ObserveSessionUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.setup.SetupViewModel
import ru.cydelix.intime.presentation.setup.notification.EnableNotificationsViewModel
import ru.cydelix.intime.presentation.splash.SplashViewModel
import ru.cydelix.intime.presentation.welcome.WelcomeViewModel

val setupModule = module {
    // factory builds a fresh SetupViewModel on every request, so Koin keeps no view model state
    // between requests.
    factory<SetupViewModel> {
        // Arguments are positional, so their order must follow the SetupViewModel constructor.
        // Each has a distinct type, so a swap fails to compile.
        SetupViewModel(
            get<CreateSessionUseCase>(),
            get<AddScheduleUnitUseCase>(),
            get<ClearSessionsUseCase>(),
            get<ClearScheduleUnitsUseCase>(),
            get<TempUserInfoInteractor>(),
        )
    }
    factory<EnableNotificationsViewModel> {
        EnableNotificationsViewModel(
            get<ChangeIsNotificationsEnabledUseCase>(),
        )
    }
}

val splashModule = module {
    // Each get<T>() throws when the view model is created if no loaded module declares T.
    factory<SplashViewModel> {
        SplashViewModel(
            get<MigrateToScheduleUnitUseCase>(),
            get<ObserveSessionUseCase>(),
            get<MigrateToSessionUseCase>(),
            get<TempUserInfoInteractor>(),
        )
    }
}

val welcomeModule = module {
    factory<WelcomeViewModel> {
        WelcomeViewModel(
            get<AnalyticsSender>(),
        )
    }
}

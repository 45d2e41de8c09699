/*
 * Declares the Koin dependency graph for the app's screens and widget. Per-feature modules bind
 * each view model's constructor to use cases and the AnalyticsSender resolved from the container,
 * and presentationModule gathers those modules through includes. View models that need launch data
 * (schedule params, a Service, lesson details) take it from the caller's parametersOf and get
 * every other dependency via get. Registration style differs by feature: viewModel and viewModelOf
 * tie the instance to Android's ViewModel store, while factory builds a fresh object on every
 * lookup. Resolution happens lazily when a screen asks for its view model, so every type requested
 * here must be bound in some loaded module or the lookup throws.
 */
package ru.cydelix.intime.app.di

import android.app.Application
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.cydelix.domain.file.DeleteFilesUseCase
import ru.cydelix.domain.file.GetFilesFromUrlsUseCase
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.domain.schedule.GetScheduleUseCase
import ru.cydelix.domain.schedule.GetWeeklyScheduleUseCase
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ClearScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.MigrateToScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCase
import ru.cydelix.domain.service.GetServiceLaunchUrlUseCase
import ru.cydelix.domain.service.GetServicesUseCase
import ru.cydelix.domain.service.model.Service
import ru.cydelix.domain.user.ObserveUserProfileUseCase
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.session.ClearSessionsUseCase
import ru.cydelix.domain.user.session.CreateSessionUseCase
import ru.cydelix.domain.user.session.MigrateToSessionUseCase
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCase
import ru.cydelix.domain.user.session.ObserveSessionUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.choose.chooseaudience.ChooseAudienceViewModel
import ru.cydelix.intime.presentation.choose.choosebuilding.ChooseBuildingViewModel
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyViewModel
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupViewModel
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorViewModel
import ru.cydelix.intime.presentation.login.LoginViewModel
import ru.cydelix.intime.presentation.login.accept.LoginAcceptViewModel
import ru.cydelix.intime.presentation.options.settings.SettingsViewModel
import ru.cydelix.intime.presentation.schedule.ScheduleViewModel
import ru.cydelix.intime.presentation.schedule.datepicker.calendar.DatePickerViewModel
import ru.cydelix.intime.presentation.schedule.day.DailyScheduleViewModel
import ru.cydelix.intime.presentation.schedule.details.LessonDetailsViewModel
import ru.cydelix.intime.presentation.schedule.details.model.LessonDetailsData
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams
import ru.cydelix.intime.presentation.schedule.week.WeeklyScheduleViewModel
import ru.cydelix.intime.presentation.service.list.ServiceListViewModel
import ru.cydelix.intime.presentation.service.service.ServiceViewModel
import ru.cydelix.intime.presentation.service.service.dialogs.log.`in`.tsu.account.LogInTsuAccountViewModel
import ru.cydelix.intime.presentation.setup.SetupViewModel
import ru.cydelix.intime.presentation.setup.notification.EnableNotificationsViewModel
import ru.cydelix.intime.presentation.splash.SplashViewModel
import ru.cydelix.intime.presentation.welcome.WelcomeViewModel

val scheduleModule = module {
    // The launch params come from the caller through parametersOf; see
    // scheduleViewModelDefinition.
    viewModel<ScheduleViewModel>(definition = scheduleViewModelDefinition)

    // Destructures the first parametersOf value as ScheduleUiParams?, so the caller must still
    // fill that slot, though the value itself may be null; it becomes the view model's first
    // constructor argument.
    viewModel<DailyScheduleViewModel> { (uiParams: ScheduleUiParams?) ->
        val getScheduleUseCase = get<GetScheduleUseCase>()
        val observeCombinedScheduleUnitsUseCase = get<ObserveCombinedScheduleUnitsUseCase>()
        DailyScheduleViewModel(uiParams, observeCombinedScheduleUnitsUseCase, getScheduleUseCase)
    }

    // Same parameter contract as the daily screen; AnalyticsSender is the extra dependency and
    // goes last to match the constructor order.
    viewModel<WeeklyScheduleViewModel> { (uiParams: ScheduleUiParams?) ->
        val getWeeklyScheduleUseCase = get<GetWeeklyScheduleUseCase>()
        val observeCombinedScheduleUnitsUseCase = get<ObserveCombinedScheduleUnitsUseCase>()
        val analyticsSender = get<AnalyticsSender>()
        WeeklyScheduleViewModel(
            uiParams,
            observeCombinedScheduleUnitsUseCase,
            getWeeklyScheduleUseCase,
            analyticsSender
        )
    }

    // Takes no parameters and no container dependencies, so Koin only manages its ViewModel-store
    // lifetime.
    viewModel<DatePickerViewModel> {
        DatePickerViewModel()
    }

    // The parameter type is non-null LessonDetailsData, so the caller has to pass a real value in
    // parametersOf for this lookup to succeed.
    viewModel<LessonDetailsViewModel> { (lessonDetailsData: LessonDetailsData) ->
        LessonDetailsViewModel(lessonDetailsData)
    }
}

val serviceModule = module {
    // The Service picked by the caller comes in through parametersOf and is passed last. The
    // Application is resolved from the container like any other dependency, so it must be
    // registered there.
    viewModel<ServiceViewModel> { (service: Service) ->
        ServiceViewModel(
            get<Application>(),
            get<GetServiceLaunchUrlUseCase>(),
            get<ObserveIsLoggedInUseCase>(),
            get<ObserveUserProfileUseCase>(),
            get<UpdateUserProfileUseCase>(),
            get<GetFilesFromUrlsUseCase>(),
            get<DeleteFilesUseCase>(),
            service
        )
    }

    viewModel<ServiceListViewModel> {
        val getServicesUseCase = get<GetServicesUseCase>()
        val analyticsSender = get<AnalyticsSender>()
        ServiceListViewModel(getServicesUseCase, analyticsSender)
    }

    viewModel<LogInTsuAccountViewModel> {
        val analyticsSender = get<AnalyticsSender>()
        LogInTsuAccountViewModel(analyticsSender)
    }
}

val setupModule = module {
    // A factory, not a viewModel definition: Koin builds a new SetupViewModel on every lookup and
    // does not keep it in a ViewModelStore. Its state therefore lives only as long as whoever
    // holds the returned reference.
    factory<SetupViewModel> {
        SetupViewModel(
            get<CreateSessionUseCase>(),
            get<AddScheduleUnitUseCase>(),
            get<ClearSessionsUseCase>(),
            get<ClearScheduleUnitsUseCase>(),
            get<TempUserInfoInteractor>(),
        )
    }
    // Also a factory, so each lookup returns a new instance with its own notification use case.
    factory<EnableNotificationsViewModel> {
        EnableNotificationsViewModel(
            get<ChangeIsNotificationsEnabledUseCase>(),
        )
    }
}

val splashModule = module {
    // A factory like the setup screens, so two lookups never share a SplashViewModel. Dependencies
    // are passed positionally and must follow the constructor order.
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
    // A factory that builds a new instance on each lookup, with AnalyticsSender as its only
    // dependency.
    factory<WelcomeViewModel> {
        WelcomeViewModel(
            get<AnalyticsSender>(),
        )
    }
}

/**
 * The registrations for this module, and for the menu, widget and profile modules below, come from
 * a Module.() -> Unit value used as the module body.
 */
val loginModule = module(moduleDeclaration = LoginModule)

val chooseModule = module {
    // viewModelOf takes the constructor reference and resolves each parameter with get by its
    // type. Adding a constructor parameter therefore only needs a matching binding in a loaded
    // module. SettingsViewModel is registered here beside the choose screens.
    viewModelOf(::ChooseProfessorViewModel)
    viewModelOf(::ChooseFacultyViewModel)
    viewModelOf(::ChooseGroupViewModel)
    viewModelOf(::ChooseBuildingViewModel)
    viewModelOf(::ChooseAudienceViewModel)
    viewModelOf(::SettingsViewModel)
}

val menuModule = module(moduleDeclaration = MenuModule)

val nextLessonAppWidgetModule = module(moduleDeclaration = nextLessonAppWidgetModuleDefinition)

val profileModule = module(moduleDeclaration = profileModuleDefinition)

/**
 * Every screen's view models, each registered once.
 */
val presentationModule = module {
    // includes loads these modules together with presentationModule, so loading this one module is
    // enough to register all of them.
    includes(
        splashModule,
        welcomeModule,
        loginModule,
        setupModule,
        chooseModule,
        menuModule,
        scheduleModule,
        serviceModule,
        nextLessonAppWidgetModule,
        profileModule,
    )
}

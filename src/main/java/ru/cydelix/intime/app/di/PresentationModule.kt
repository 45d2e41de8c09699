package ru.cydelix.intime.app.di

import android.app.Application
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.cydelix.domain.file.DeleteFilesUseCase
import ru.cydelix.domain.file.GetFilesFromUrlsUseCase
import ru.cydelix.domain.schedule.GetScheduleUseCase
import ru.cydelix.domain.schedule.GetWeeklyScheduleUseCase
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCase
import ru.cydelix.domain.service.GetServiceLaunchUrlUseCase
import ru.cydelix.domain.service.GetServicesUseCase
import ru.cydelix.domain.service.model.Service
import ru.cydelix.domain.user.ObserveUserProfileUseCase
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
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

val scheduleModule = module {
    // The single get() is resolved from the constructor's parameter type.
    viewModel<ScheduleViewModel> { ScheduleViewModel(get()) }

    // The caller must supply a ScheduleUiParams through parametersOf, or creation fails. The
    // instance is kept per ViewModelStoreOwner, so later requests from the same owner reuse it and
    // their parameters are ignored.
    viewModel<DailyScheduleViewModel> { (uiParams: ScheduleUiParams) ->
        val getScheduleUseCase = get<GetScheduleUseCase>()
        val observeCombinedScheduleUnitsUseCase = get<ObserveCombinedScheduleUnitsUseCase>()
        DailyScheduleViewModel(uiParams, observeCombinedScheduleUnitsUseCase, getScheduleUseCase)
    }

    // Same contract as the daily view model: ScheduleUiParams comes from the caller, while the use
    // cases and AnalyticsSender come from the graph.
    viewModel<WeeklyScheduleViewModel> { (uiParams: ScheduleUiParams) ->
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

    viewModel<DatePickerViewModel> {
        DatePickerViewModel()
    }

    // LessonDetailsData must be passed by the caller through parametersOf.
    viewModel<LessonDetailsViewModel> { (lessonDetailsData: LessonDetailsData) ->
        LessonDetailsViewModel(lessonDetailsData)
    }
}

val serviceModule = module {
    // The Service argument comes from the caller. Application must be registered in the Koin
    // context, for example through androidContext, or this definition fails.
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

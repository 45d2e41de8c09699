/*
 * Koin definition that builds a `ScheduleViewModel`. It takes a `ScheduleUiParams` from the
 * request parameters and eight dependencies from the scope. The destructuring reads the first
 * parameter, so the caller must pass a `ScheduleUiParams` first.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.easter.egg.EasterEggInteractor
import ru.cydelix.domain.schedule.SavedScheduleFormatInteractor
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.GetMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.IsScheduleUnitAlreadyAddedUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.schedule.ScheduleViewModel
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

/**
 * Matches Koin's definition shape (scope receiver plus parameters), so it can be passed straight
 * to a definition builder.
 */
internal val scheduleViewModelDefinition: Scope.(ParametersHolder) -> ScheduleViewModel = { (uiParams: ScheduleUiParams) ->
    // Dependencies are resolved in this order before the view model is built
    val savedScheduleFormatInteractor = get<SavedScheduleFormatInteractor>()
    val isScheduleUnitAlreadyAddedUseCase = get<IsScheduleUnitAlreadyAddedUseCase>()
    val addScheduleUnitUseCase = get<AddScheduleUnitUseCase>()
    val deleteScheduleUnitUseCase = get<DeleteScheduleUnitUseCase>()
    val analyticsSender = get<AnalyticsSender>()
    val localStorage = get<LocalStorage>()
    val getMainUserScheduleUnitUseCase = get<GetMainUserScheduleUnitUseCase>()
    val easterEggInteractor = get<EasterEggInteractor>()
    ScheduleViewModel(
        uiParams,
        savedScheduleFormatInteractor,
        easterEggInteractor,
        isScheduleUnitAlreadyAddedUseCase,
        addScheduleUnitUseCase,
        deleteScheduleUnitUseCase,
        localStorage,
        getMainUserScheduleUnitUseCase,
        analyticsSender
    )
}

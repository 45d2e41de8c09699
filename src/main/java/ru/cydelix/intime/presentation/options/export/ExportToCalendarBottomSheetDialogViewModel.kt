/*
 * Holds the export bottom sheet's chosen period and custom date inputs, works out whether export
 * is allowed, and runs the schedule export into a device calendar. The period and date callbacks
 * write their LiveData first and then recompute isExportEnabled in the shared state, so the check
 * reads the values just set. A click sends an analytics event, turns the selected period into a
 * from/to date pair, and collects the use case flow. While collecting, it toggles isLoading and
 * posts a success or failure event for each result.
 */
package ru.cydelix.intime.presentation.options.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.cydelix.domain.calendar.ExportScheduleToCalendarUseCase
import ru.cydelix.domain.calendar.model.CalendarInfo
import ru.cydelix.domain.calendar.model.ExportScheduleParams
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.common.utils.DateTimeUtils.getEndOfMonth
import ru.cydelix.domain.common.utils.DateTimeUtils.getEndOfWeek
import ru.cydelix.domain.common.utils.DateTimeUtils.getStartOfMonth
import ru.cydelix.domain.common.utils.DateTimeUtils.getStartOfWeek
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.contracts.account.model.AccountData
import ru.cydelix.intime.presentation.common.extensions.asLiveData
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.options.export.analytics.CalendarAnalyticsEvent.OnExportClick
import ru.cydelix.intime.presentation.options.export.model.ExportPeriod
import ru.cydelix.intime.presentation.options.export.model.ExportPeriod.CURRENT_MONTH
import ru.cydelix.intime.presentation.options.export.model.ExportPeriod.CURRENT_WEEK
import ru.cydelix.intime.presentation.options.export.model.ExportPeriod.CUSTOM
import ru.cydelix.intime.presentation.options.export.model.ExportToCalendarAction
import ru.cydelix.intime.presentation.options.export.model.ExportToCalendarAction.ExportFailure
import ru.cydelix.intime.presentation.options.export.model.ExportToCalendarAction.ExportSucceeded
import ru.cydelix.intime.presentation.options.export.model.ExportToCalendarState

class ExportToCalendarBottomSheetDialogViewModel(
    private val exportScheduleToCalendarUseCase: ExportScheduleToCalendarUseCase,
    private val analyticsSender: AnalyticsSender
) : StateViewModel<ExportToCalendarState, ExportToCalendarAction>(ExportToCalendarState()) {

    /**
     * Custom inputs start at the current week's start and end, so choosing CUSTOM without touching
     * the pickers gives the same range as CURRENT_WEEK.
     */
    private val _fromInputExportDateLiveData = MutableLiveData(DateTimeUtils.getToday().getStartOfWeek())
    val fromInputExportDateLiveData: LiveData<LocalDate> = _fromInputExportDateLiveData.asLiveData()

    private val _toInputExportDateLiveData = MutableLiveData(DateTimeUtils.getToday().getEndOfWeek())
    val toInputExportDateLiveData: LiveData<LocalDate> = _toInputExportDateLiveData.asLiveData()

    private val _exportPeriodLiveData = MutableLiveData(CURRENT_WEEK)
    val exportPeriodLiveData: LiveData<ExportPeriod> = _exportPeriodLiveData.asLiveData()

    /**
     * Falls back to CURRENT_WEEK, matching the initial LiveData value, whenever the value is null.
     */
    private val exportPeriod: ExportPeriod
        get() = _exportPeriodLiveData.value ?: CURRENT_WEEK

    /**
     * Reads today when the input is unset; toInputExportDate has the same fallback, so an unset
     * pair compares equal and counts as valid.
     */
    val fromInputExportDate: LocalDate
        get() = _fromInputExportDateLiveData.value ?: DateTimeUtils.getToday()

    val toInputExportDate: LocalDate
        get() = _toInputExportDateLiveData.value ?: DateTimeUtils.getToday()

    /**
     * The period is stored before the state update so that getPeriodDates uses it on a later
     * click. Preset periods always enable export because their dates come from today; CUSTOM
     * depends on the picked range.
     */
    fun onExportPeriodChanged(period: ExportPeriod) {
        _exportPeriodLiveData.value = period

        _state.value = _state.value?.copy(
            isCustomPeriodSelected = period == CUSTOM,
            isExportEnabled = when (period) {
                CURRENT_WEEK -> true
                CURRENT_MONTH -> true
                CUSTOM -> isCustomExportDatesValid()
            },
        )
    }

    /**
     * The new date is stored first, so isCustomExportDatesValid compares it rather than the
     * previous value.
     */
    fun onFromExportDateChanged(date: LocalDate) {
        _fromInputExportDateLiveData.value = date
        _state.value = _state.value?.copy(
            isExportEnabled = isCustomExportDatesValid()
        )
    }

    fun onToExportDateChanged(date: LocalDate) {
        _toInputExportDateLiveData.value = date
        _state.value = _state.value?.copy(
            isExportEnabled = isCustomExportDatesValid()
        )
    }

    /**
     * The calendar name, colour and account name go into CalendarInfo, while the dates are
     * resolved inside the coroutine when it runs.
     */
    fun onExportClicked(accountData: AccountData, calendarName: String, calendarColor: Int) {
        analyticsSender.send(OnExportClick)

        viewModelScope.launch {
            val timeRange = getPeriodDates()
            val params = ExportScheduleParams(
                dateFrom = timeRange.first,
                dateTo = timeRange.second,
                CalendarInfo(
                    name = calendarName,
                    color = calendarColor,
                    accountName = accountData.name
                )
            )

            // onCompletion also runs on failure or cancellation, so isLoading is always reset
            // once the flow ends. Each emitted result posts its own event.
            exportScheduleToCalendarUseCase(params)
                .onStart { _state.value = _state.value?.copy(isLoading = true) }
                .onCompletion { _state.value = _state.value?.copy(isLoading = false) }
                .collect { result ->
                    result.onSuccess {
                        _event.postEvent(ExportSucceeded)
                    }

                    result.onFailure {
                        // The throwable travels inside the event, so the UI receives the cause of
                        // the failure.
                        _event.postEvent(ExportFailure(it))
                    }
                }
        }
    }

    /**
     * Week and month ranges are computed from today at export time, not from the input LiveData.
     * For example, CURRENT_MONTH gives the first and last day of today's month. Only CUSTOM uses
     * the picked dates.
     */
    private fun getPeriodDates(): Pair<LocalDate, LocalDate> {
        val today = DateTimeUtils.getToday()
        return when (exportPeriod) {
            CURRENT_WEEK -> today.getStartOfWeek() to today.getEndOfWeek()
            CURRENT_MONTH -> today.getStartOfMonth() to today.getEndOfMonth()
            CUSTOM -> fromInputExportDate to toInputExportDate
        }
    }

    /**
     * The comparison is inclusive: a range from the 10th to the 10th is valid, while one from the
     * 10th to the 9th disables export.
     */
    private fun isCustomExportDatesValid(): Boolean =
        fromInputExportDate <= toInputExportDate
}

package ru.cydelix.intime.presentation.service.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cydelix.domain.service.GetServicesUseCase
import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.common.StateViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.service.analytics.ServiceAnalyticsEvent
import ru.cydelix.intime.presentation.service.list.model.ServiceListAction
import ru.cydelix.intime.presentation.service.list.model.ServiceListState

internal class ServiceListViewModel(
    private val getServicesUseCase: GetServicesUseCase,
    private val analyticsSender: AnalyticsSender,
) : StateViewModel<ServiceListState, ServiceListAction>(ServiceListState()) {

    fun onServiceClick(service: Service) = _event.postEvent(ServiceListAction.OpenService(service))

    fun fetchServices() {
        viewModelScope.launch {
            getServicesUseCase().onStart {
                updateState {
                    // isLoading is true when the current list is null or empty, so a refresh with
                    // services already shown keeps them visible. Any earlier error is cleared
                    // before collecting.
                    copy(isLoading = state.value?.services?.isEmpty() != false, error = null)
                }
            }.onCompletion {
                // This runs on success, failure or cancellation alike, so isLoading is reset
                // whenever the flow ends.
                updateState { copy(isLoading = false) }
            }.collect { result ->
                result.onSuccess {
                    updateState { copy(services = it) }
                }
                result.onFailure {
                    // A failure keeps the previously loaded services alongside the error.
                    updateState { copy(error = it) }
                }
            }
        }
    }

    // Applies the transform to the current state; does nothing while no state is set.
    private fun updateState(transform: ServiceListState.() -> ServiceListState) {
        val value = _state.value ?: return
        _state.value = transform(value)
    }

    fun onServiceLaunch(serviceId: String, serviceName: String) {
        analyticsSender.send(ServiceAnalyticsEvent.ServiceLaunch(serviceId, serviceName))
    }
}

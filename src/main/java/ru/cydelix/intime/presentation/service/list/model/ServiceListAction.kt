/*
 * One-shot actions of the service list screen; OpenService carries the chosen service.
 */
package ru.cydelix.intime.presentation.service.list.model

import ru.cydelix.domain.service.model.Service

sealed class ServiceListAction {
    data class OpenService(val service: Service) : ServiceListAction()
}

/*
 * Contract for checking by id whether a favorite exists, delivered as a Flow.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.common.usecase.FlowUseCase

interface HasFavoriteByIdUseCase: FlowUseCase<String, Boolean>

/*
 * Contract for removing a FavoritesDetails entry, marked deprecated in favor of
 * DeleteScheduleUnitUseCase.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.common.usecase.UseCase
import ru.cydelix.domain.favorites.model.FavoritesDetails

@Deprecated(message = "Use DeleteScheduleUnitUseCase")
interface DeleteFavoriteUseCase : UseCase<FavoritesDetails, Unit>

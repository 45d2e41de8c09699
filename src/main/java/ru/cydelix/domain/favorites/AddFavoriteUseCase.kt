/*
 * Contract for adding a FavoritesDetails entry, marked deprecated in favor of
 * AddScheduleUnitUseCase.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.common.usecase.UseCase
import ru.cydelix.domain.favorites.model.FavoritesDetails

@Deprecated(message = "Use AddScheduleUnitUseCase")
interface AddFavoriteUseCase : UseCase<FavoritesDetails, Unit>

/*
 * Contract for observing favorites that match a name query string, as a Flow.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.favorites.model.FavoritesDetails

interface ObserveFavoritesByNameUseCase: FlowUseCase<String, List<FavoritesDetails>>

/*
 * Contract for observing all favorites as a flow of lists, taking no parameter.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.favorites.model.FavoritesDetails

interface ObserveFavoritesUseCase : FlowUseCaseWithoutParam<List<FavoritesDetails>>

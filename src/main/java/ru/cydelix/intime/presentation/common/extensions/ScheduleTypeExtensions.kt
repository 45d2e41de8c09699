/*
 * Maps schedule types to favorites types one to one; the when has no else, so a new ScheduleType
 * fails to compile until it is mapped here.
 */
package ru.cydelix.intime.presentation.common.extensions

import ru.cydelix.domain.favorites.model.FavoritesType
import ru.cydelix.domain.schedule.model.ScheduleType

fun ScheduleType.toFavoriteType(): FavoritesType {
    return when (this) {
        ScheduleType.GROUP -> FavoritesType.GROUP
        ScheduleType.PROFESSOR -> FavoritesType.PROFESSOR
        ScheduleType.AUDIENCE -> FavoritesType.AUDIENCE
    }
}

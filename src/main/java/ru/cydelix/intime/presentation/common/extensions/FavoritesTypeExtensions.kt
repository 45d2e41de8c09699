/*
 * Maps each favorites category to the string id of its title and to the ScheduleType that has the
 * same name.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.StringRes
import ru.cydelix.domain.favorites.model.FavoritesType
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.intime.R

@StringRes
fun FavoritesType.getNameRes(): Int {
    return when (this) {
        FavoritesType.GROUP -> R.string.favorites_groups
        FavoritesType.PROFESSOR -> R.string.favorites_professors
        FavoritesType.AUDIENCE -> R.string.favorites_audiences
    }
}

/**
 * Written as an explicit when instead of a lookup by name, so any mismatch between the two enums
 * shows up at compile time.
 */
fun FavoritesType.toScheduleType(): ScheduleType {
    return when (this) {
        FavoritesType.GROUP -> ScheduleType.GROUP
        FavoritesType.PROFESSOR -> ScheduleType.PROFESSOR
        FavoritesType.AUDIENCE -> ScheduleType.AUDIENCE
    }
}

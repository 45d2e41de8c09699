/*
 * Defines the menu entries, each pairing a string resource for its label with a drawable resource
 * for its icon, and flags which entry counts as beta.
 */
package ru.cydelix.intime.presentation.options.recview.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cydelix.intime.R

@Suppress("MagicNumber")
enum class MenuItem(
    @StringRes val stringId: Int,
    @DrawableRes val imageId: Int,
) {
    FAVORITE(R.string.menu_favorite, R.drawable.ic_favourite),
    SERVICES(R.string.menu_services, R.drawable.ic_services),
    MAP(R.string.menu_map, R.drawable.ic_map_marker),
    GROUP(R.string.menu_group, R.drawable.ic_users_24),
    TEACHER(R.string.menu_teacher, R.drawable.ic_bubble_user_24),
    AUDIENCE(R.string.menu_auditory, R.drawable.ic_building_small_24),
    CALENDAR(R.string.menu_export_to_calendar, R.drawable.ic_calendar),
    FEEDBACK(R.string.menu_feedback, R.drawable.ic_feedback),
    SETTING(R.string.menu_settings, R.drawable.ic_settings),
    DELETE(R.string.menu_delete_data, R.drawable.ic_exit);

    /**
     * Only SERVICES returns true, so adding another beta entry means extending this comparison.
     */
    fun isInBeta() = this == SERVICES
}

/*
 * Models the menu's auth row as either a profile entry with avatar and full name, or a login
 * entry.
 */
package ru.cydelix.intime.presentation.options.recview.model

import ru.cydelix.domain.user.model.profile.UserProfileLight

sealed class AuthMenuItem {
    data class ProfileItem(val avatarUrl: String?, val userName: String) : AuthMenuItem()
    object LoginItem : AuthMenuItem()
}

/**
 * The display name is the first and last name joined by one space.
 */
fun UserProfileLight.toProfileItem() = AuthMenuItem.ProfileItem(avatarUrl, "$firstName $lastName")

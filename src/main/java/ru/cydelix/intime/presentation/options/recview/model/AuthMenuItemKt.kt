@file:JvmName("AuthMenuItemKt")

package ru.cydelix.intime.presentation.options.recview.model

import ru.cydelix.domain.user.model.profile.UserProfileLight

/**
 * First and last name are joined by one space: first "A", last "B" gives "A B".
 */
fun UserProfileLight.toProfileItem() = AuthMenuItem.ProfileItem(avatarUrl, "$firstName $lastName")

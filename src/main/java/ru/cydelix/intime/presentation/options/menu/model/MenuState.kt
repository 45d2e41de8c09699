/*
 * Menu state, whose defaults describe a logged-out user with no profile and a hidden feedback
 * dialog.
 */
package ru.cydelix.intime.presentation.options.menu.model

import ru.cydelix.intime.presentation.options.recview.model.AuthMenuItem

data class MenuState(
    val isFeedbackDialogVisible: Boolean = false,
    val isLoggedIn: Boolean = false,
    val userProfile: AuthMenuItem.ProfileItem? = null,
)

package ru.cydelix.intime.presentation.options.recview.model

/**
 * Either the signed-in profile row or a login prompt; avatarUrl may be null.
 */
sealed class AuthMenuItem {
    data class ProfileItem(val avatarUrl: String?, val userName: String) : AuthMenuItem()
    object LoginItem : AuthMenuItem()
}

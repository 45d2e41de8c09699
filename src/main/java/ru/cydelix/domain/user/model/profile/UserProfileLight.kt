/*
 * Light user profile with separate name parts and an avatar URL that defaults to null.
 */
package ru.cydelix.domain.user.model.profile

data class UserProfileLight(
    val id: String,
    val tsuAccountId: String,
    val firstName: String,
    val secondName: String,
    val lastName: String,
    val avatarUrl: String? = null,
) {
    /**
     * Recomputed on each read as last, first, then second name joined by spaces.
     */
    val fullName: String
        get() = "$lastName $firstName $secondName"
}

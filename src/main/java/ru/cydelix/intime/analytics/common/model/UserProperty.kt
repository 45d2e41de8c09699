/*
 * User attributes reported to analytics as a fixed name and an optional string value. A null input
 * gives a null value.
 */
package ru.cydelix.intime.analytics.common.model

import java.util.Locale

import ru.cydelix.domain.userdata.model.UserRole

sealed class UserProperty {
    abstract val name: String
    abstract val value: String?

    class Role(private val role: UserRole?) : UserProperty() {
        override val name: String = "user_role"
        // Locale.ROOT keeps the lowercased enum name the same whatever the device language is.
        override val value: String?
            get() = role?.name?.lowercase(Locale.ROOT)
    }

    class TsuAccountAuth(private val authorized: Boolean?) : UserProperty() {
        override val name: String = "tsu_account_auth"
        override val value: String?
            get() = authorized?.toString()
    }
}

/*
 * Describes one launchable service and implements Serializable, so it can go through Java
 * serialization.
 */
package ru.cydelix.domain.service.model

import java.io.Serializable

data class Service(
    val id: String,
    val title: String,
    val description: String,
    val avatarUrl: String?,
    val isTsuAccountRequired: Boolean
) : Serializable

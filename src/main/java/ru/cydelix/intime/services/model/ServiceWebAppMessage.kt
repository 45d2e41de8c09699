/*
 * Carries one web app message: optional title and text, plus its type.
 */
package ru.cydelix.intime.services.model

data class ServiceWebAppMessage(
    val title: String?,
    val message: String?,
    val type: ServiceWebAppMessageType
)

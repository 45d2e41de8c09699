/*
 * Wraps the launch URL string the data source returns for a service.
 */
package ru.cydelix.domain.service.model

data class ServiceLaunchUrl(
    val launchUrl: String
)

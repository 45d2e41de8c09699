/*
 * Lists the two locales, Russian and English, a launch request can carry.
 */
package ru.cydelix.domain.service.model

enum class ServiceLocale {
    RU, EN
}

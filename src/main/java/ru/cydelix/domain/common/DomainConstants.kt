/*
 * Shared numeric constants: seven days in a week and 1000 milliseconds in one second.
 */
package ru.cydelix.domain.common

object DomainConstants {

    const val DAYS_IN_WEEK = 7
    const val SECOND_IN_MILLIS = 1000
}

/*
 * The two connectivity states reported by InternetConnectionManager: connected or disconnected.
 */
package ru.cydelix.domain.common.model

enum class InternetConnectionState {
    CONNECTED, DISCONNECTED
}

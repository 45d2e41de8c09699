package ru.cydelix.data.network.common

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the app's REST APIs are. One setting points all of them at another server: the system
 * property "intime.api", whose value is that server's root URL; its user info, if any, is the
 * mini-apps API's Basic login and password (http://login:password@127.0.0.1:8090/). Without it
 * the addresses the code gives are used.
 */
object ApiSettings {

    const val PROPERTY = "intime.api"

    private const val DEFAULT_ROOT = "https://app.example/"
    private const val MAIN_API_PATH = "api/mobile/"
    private const val MINIAPPS_API_PATH = "api/miniapps/"
    private const val ANALYTICS_PATH = "amplitude"

    private val root: HttpUrl
        get() = (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_ROOT).toHttpUrl()

    private fun address(path: String): String =
        root.newBuilder().username("").password("").build().resolve(path).toString()

    val mainApiUrl: String get() = address(MAIN_API_PATH)

    val miniappsApiUrl: String get() = address(MINIAPPS_API_PATH)

    val miniappsLogin: String get() = root.username

    val miniappsPassword: String get() = root.password

    /**
     * The analytics upload address when the setting is given; null keeps the library's own.
     */
    val analyticsUrl: String?
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.let { address(ANALYTICS_PATH) }
}

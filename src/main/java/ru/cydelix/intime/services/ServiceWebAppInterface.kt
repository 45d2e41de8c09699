/*
 * Receives JSON strings from WebView JavaScript through three annotated methods, decodes each with
 * kotlinx.serialization and hands the result to the matching constructor callback. Any decoding or
 * callback failure is caught by runCatching and only logged through Timber, so nothing returns to
 * the page.
 */
package ru.cydelix.intime.services

import android.webkit.JavascriptInterface
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.cydelix.intime.services.model.ServiceWebAppMessage
import ru.cydelix.intime.services.model.ServiceWebAppMessageType
import ru.cydelix.intime.services.model.ServiceWebAppShareData
import timber.log.Timber

class ServiceWebAppInterface(
    private val onShowNotification: (ServiceWebAppMessage) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
    private val onShare: (data: ServiceWebAppShareData) -> Unit,
) {

    companion object {
        const val NAME = "AndroidBridge"
    }

    @JavascriptInterface
    fun IntimeShowNotification(rawMessageJson: String) {
        runCatching {
            // The default Json requires every field, so title and message may be null but must be
            // present.
            val message = Json.decodeFromString<RawMessage>(rawMessageJson)
            onShowNotification(message.toMessage())
        }.onFailure {
            Timber.e(it)
        }
    }

    @JavascriptInterface
    fun IntimeShare(rawShareDataJson: String) {
        runCatching {
            val data = Json.decodeFromString<ServiceWebAppShareData>(rawShareDataJson)
            onShare(data)
        }.onFailure {
            Timber.e(it)
        }
    }


    @JavascriptInterface
    fun IntimeOpenURL(urlJson: String) {
        runCatching {
            // Expects a JSON object such as {"url":"..."}, not a bare string, and only its url
            // field reaches onOpenUrl.
            val url = Json.decodeFromString<Url>(urlJson)
            onOpenUrl(url.url)
        }.onFailure {
            Timber.e(it)
        }
    }

    @Serializable
    private data class Url(
        val url: String,
    )

    @Serializable
    private data class RawMessage(
        val title: String?,
        val message: String?,
        val type: String,
    ) {
        fun toMessage() = ServiceWebAppMessage(title, message, ServiceWebAppMessageType.of(type))
    }
}

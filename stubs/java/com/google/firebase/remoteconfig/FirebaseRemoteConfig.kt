/*
 * Stand-in for Firebase Remote Config (a Google hosted service, not rebuilt): it holds the
 * in-app defaults, read from the defaults XML for real, and has no server, so fetchAndActivate
 * completes at once and activates nothing new.
 */
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.StandInContext
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor() {

    private val values = mutableMapOf<String, String>()

    /**
     * The fetch interval has nothing to pace without a server.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /**
     * Reads a defaults map: <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        StandInContext.application.resources.getXml(resourceId).use { parser -> readDefaults(parser) }
        return Tasks.forResult(null)
    }

    /** Sets in-app defaults from a map, as the service's own overload does. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * True when new values were activated; without a server there never are.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = values[key]?.trim()?.lowercase() in TRUE_VALUES

    private fun readDefaults(parser: XmlResourceParser) {
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text }
                }
            }
        }
    }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        internal val instance by lazy { FirebaseRemoteConfig() }
    }
}

/*
 * Application entry point that sets up Firebase Remote Config, starts Koin with every module,
 * plants the logging tree and registers two process-lifecycle observers. The order in onCreate
 * matters: the observers are resolved from Koin, so they can only be used after startKoin has run.
 */
package ru.cydelix.intime.app

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import kotlinx.serialization.ExperimentalSerializationApi

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named

import ru.cydelix.intime.R
import ru.cydelix.intime.app.di.KoinModules
import ru.cydelix.intime.app.lifecycle.NetworkStateLifecycleObserver
import ru.cydelix.intime.app.lifecycle.UserPropertiesLifecycleObserver
import ru.cydelix.intime.app.log.ReleaseTree

import timber.log.Timber

@ExperimentalSerializationApi
class App : Application() {

    private companion object {
        /**
         * One hour, used as the Remote Config minimum fetch interval.
         */
        const val SECONDS_IN_HOUR = 3600L
    }

    /**
     * The inject delegate is lazy, so the lookup happens on first access in initObservers, not
     * when the App is constructed.
     */
    private val networkStateLifecycleObserver by inject<NetworkStateLifecycleObserver>(
        named(
            "KEY_NETWORK_STATE_LIFECYCLE_OBSERVER"
        )
    )

    private val userPropertiesLifecycleObserver by inject<UserPropertiesLifecycleObserver>(
        named(
            "KEY_USER_PROPERTIES_LIFECYCLE_OBSERVER"
        )
    )

    override fun onCreate() {
        super.onCreate()
        // Remote Config does not depend on Koin, so it can run before initKoin.
        initFirebaseRemoteConfig()
        initKoin()
        installTimber()
        // Must follow initKoin, because reading the injected observers before Koin starts would
        // fail.
        initObservers()
    }

    private fun initFirebaseRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches made within an hour of the last successful fetch are served from cache.
            minimumFetchIntervalInSeconds = SECONDS_IN_HOUR
        })
        // The defaults from the XML resource apply until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun initObservers() {
        // Because the observers are attached to the process lifecycle, they see app-wide
        // foreground and background changes rather than those of a single activity.
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(networkStateLifecycleObserver)
            addObserver(userPropertiesLifecycleObserver)
        }
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@App)
            modules(KoinModules.all)
        }
    }

    private fun installTimber() {
        Timber.plant(ReleaseTree())
    }
}

package ru.cydelix.intime.app.di

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import ru.cydelix.data.network.common.ApiSettings
import ru.cydelix.intime.R
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.analytics.amplitude.AmplitudeAnalyticsProvider
import ru.cydelix.intime.analytics.firebase.FirebaseAnalyticsProvider

/**
 * Every analytics event and user property goes to both Firebase and Amplitude. Amplitude uploads
 * to the address the API setting gives, when there is one.
 */
internal val analyticsModuleDefinition: Module.() -> Unit = {
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single {
        Amplitude(
            Configuration(
                apiKey = androidContext().getString(R.string.amplitude_api_key),
                context = androidContext(),
                serverUrl = ApiSettings.analyticsUrl,
            )
        )
    }
    single { AnalyticsSender(listOf(FirebaseAnalyticsProvider(get()), AmplitudeAnalyticsProvider(get()))) }
}

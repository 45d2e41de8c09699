/*
 * Registers Android system services, notification, calendar, review, connectivity and
 * user-property managers in one Koin module, so consumers resolve most of them by interface.
 */
package ru.cydelix.intime.app.di

import android.app.AlarmManager
import android.app.NotificationManager
import org.koin.android.ext.koin.androidContext
import com.google.android.play.core.review.ReviewManager
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.cydelix.domain.calendar.CalendarManager
import ru.cydelix.domain.common.managers.InternetConnectionManager
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.intime.app.lifecycle.NetworkStateLifecycleObserver
import ru.cydelix.intime.app.lifecycle.UserPropertiesLifecycleObserver
import ru.cydelix.intime.managers.InternetConnectionManagerImpl
import ru.cydelix.intime.managers.UserPropertiesSendingManager
import ru.cydelix.intime.managers.UserPropertiesSendingManagerImpl
import ru.cydelix.intime.messaging.NotificationManagerWrapper
import ru.cydelix.intime.messaging.NotificationManagerWrapperImpl
import ru.cydelix.intime.messaging.NotificationTopicManagerImpl

internal val managersModule = module {

    // Looked up once from the Android context Koin was started with, which must be set before the
    // first lookup.
    single<AlarmManager> { androidContext().getSystemService(AlarmManager::class.java) }
    single<NotificationManager>(definition = NotificationManagerDefinition)

    // singleOf builds the implementation through constructor injection; bind exposes that same
    // single instance under the interface type as well.
    singleOf(::NotificationManagerWrapperImpl).bind<NotificationManagerWrapper>()

    singleOf(::NotificationTopicManagerImpl).bind<NotificationTopicManager>()

    // factory, not single: each lookup runs the definition again, so callers get a fresh
    // CalendarManager each time.
    factory<CalendarManager>(definition = CalendarManagerDefinition)

    factory<ReviewManager>(definition = ReviewManagerDefinition)

    singleOf(::InternetConnectionManagerImpl).bind<InternetConnectionManager>()

    // Both observers are registered only under string qualifiers, so lookups must pass the same
    // names, not just the type.
    singleOf(::NetworkStateLifecycleObserver) { named("KEY_NETWORK_STATE_LIFECYCLE_OBSERVER") }

    singleOf(::UserPropertiesSendingManagerImpl).bind<UserPropertiesSendingManager>()

    singleOf(::UserPropertiesLifecycleObserver) {
        named("KEY_USER_PROPERTIES_LIFECYCLE_OBSERVER")
    }
}

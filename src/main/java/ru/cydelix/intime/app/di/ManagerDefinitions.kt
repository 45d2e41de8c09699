package ru.cydelix.intime.app.di

import android.app.NotificationManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.calendar.CalendarManager
import ru.cydelix.intime.managers.CalendarManagerImpl

internal val NotificationManagerDefinition: Scope.(ParametersHolder) -> NotificationManager = {
    androidContext().getSystemService(NotificationManager::class.java)
}

/**
 * Works on the device's calendar provider through the application's content resolver.
 */
internal val CalendarManagerDefinition: Scope.(ParametersHolder) -> CalendarManager = {
    CalendarManagerImpl(androidContext().contentResolver)
}

internal val ReviewManagerDefinition: Scope.(ParametersHolder) -> ReviewManager = {
    ReviewManagerFactory.create(androidContext())
}

/*
 * Opens the SharedPreferences file "INTIME" through the Koin scope's Android context. MODE_PRIVATE
 * limits access to this app, and every call targets the same stored file.
 */
package ru.cydelix.intime.app.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences {
        return scope.androidContext().getSharedPreferences("INTIME", Context.MODE_PRIVATE)
    }
}

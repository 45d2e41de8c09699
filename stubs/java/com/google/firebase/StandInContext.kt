/*
 * Stand-in for Firebase: the real SDK starts itself with the application's context through a
 * content provider; the stand-ins take it from the running process instead.
 */
package com.google.firebase

import android.content.Context

internal object StandInContext {

    val application: Context
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Context
}

/*
 * Stand-in for Google Maps' initializer (Play services are missing here): there is nothing to load.
 */
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}

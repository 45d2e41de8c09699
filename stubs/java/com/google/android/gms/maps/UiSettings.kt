/*
 * Stand-in for Google Maps' map settings (Play services are missing here): kept, not applied.
 */
package com.google.android.gms.maps

class UiSettings {
    var isMapToolbarEnabled: Boolean = true
}

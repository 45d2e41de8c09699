/*
 * Stand-in for Google Maps (Play services are missing here): called when the map is ready.
 */
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

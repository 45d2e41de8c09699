/*
 * Stand-in for Google Maps (it needs Google Play services on the device, which these machines
 * lack): the map records its markers, camera and settings; nothing is rendered.
 */
package com.google.android.gms.maps

import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    val markers = mutableListOf<Marker>()

    var cameraPosition: CameraPosition? = null
        private set

    var infoWindowAdapter: InfoWindowAdapter? = null
        private set

    val uiSettings = UiSettings()

    fun addMarker(options: MarkerOptions): Marker? = Marker(options).also { markers += it }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }
}

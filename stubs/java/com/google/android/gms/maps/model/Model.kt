/*
 * Stand-in for Google Maps' model classes (Play services are missing here).
 */
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Stores the values unchanged; the Maps SDK clamps latitude to ±90 and wraps longitude into [-180,
 * 180).
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(options: MarkerOptions) {
    val position: LatLng? = options.position
    val title: String? = options.title
    val snippet: String? = options.snippet
    val icon: BitmapDescriptor? = options.icon
}

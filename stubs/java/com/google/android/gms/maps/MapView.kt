/*
 * Stand-in for Google Maps' view (it needs Play services, which these machines lack): a plain
 * view in the map's place whose map is ready once the view is created.
 */
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = GoogleMap()
    private var created = false
    private val pending = mutableListOf<OnMapReadyCallback>()

    init {
        setBackgroundColor(MAP_COLOR)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
        pending.forEach { it.onMapReady(map) }
        pending.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (created) post { callback.onMapReady(map) } else pending += callback
    }

    internal companion object {
        val MAP_COLOR = Color.rgb(0xE3, 0xEE, 0xD9)
    }
}

/*
 * Supplies the Google Maps info window for campus markers, filling one inflated popup with the
 * marker's title and snippet.
 */
package ru.cydelix.intime.presentation.options.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import ru.cydelix.intime.databinding.PopupCampusMapBinding

class MapInfoWindowAdapter(
    private val context: Context
) : GoogleMap.InfoWindowAdapter {

    /**
     * One lazily inflated view is reused and rewritten for every marker.
     */
    private val binding by lazy { PopupCampusMapBinding.inflate(LayoutInflater.from(context)) }

    private fun setInfoToInfoView(marker: Marker) {
        with(binding) {
            titleText.text = marker.title
            addressText.text = marker.snippet
        }
    }


    override fun getInfoContents(marker: Marker): View {
        setInfoToInfoView(marker)
        return binding.root
    }

    /**
     * Returning a view here makes it the whole window, so getInfoContents goes unused.
     */
    override fun getInfoWindow(marker: Marker): View {
        setInfoToInfoView(marker)
        return binding.root
    }

}

/*
 * Binds the audience row of a lesson: a text line with the audience name and, when known, its
 * address, plus a map card centred on the building coordinates. Clicks go out through
 * LessonAudienceAdapterListener, with one callback for the text and one for the map that carries
 * the coordinates. The holder's init prepares the map by calling onCreate and then getMapAsync.
 * Its ready callback initializes the maps SDK and then places the camera and a marker in setupMap.
 */
package ru.cydelix.intime.presentation.schedule.details.adapters

import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemLessonAudienceBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.common.utils.BitmapUtils
import ru.cydelix.intime.presentation.schedule.details.model.LessonAudienceData

class LessonAudienceAdapter(
    private val listener: LessonAudienceAdapterListener
) : SingleAdapter<LessonAudienceData>(R.layout.item_lesson_audience) {

    override fun createViewHolder(view: View): SingleViewHolder<LessonAudienceData> = ViewHolder(view)

    inner class ViewHolder(view: View) : SingleViewHolder<LessonAudienceData>(view) {

        private val binding by viewBinding(ItemLessonAudienceBinding::class.java)

        // Called once the map is ready. MapsInitializer runs before setupMap so that factories
        // such as CameraUpdateFactory can be used there.
        private val onMapReadyCallback = OnMapReadyCallback { googleMap ->
            MapsInitializer.initialize(view.context.applicationContext)
            setupMap(googleMap)
        }

        init {
            binding.lessonAudienceText.setOnClickListener { listener.onAudienceClick() }
            with(binding.mapCard) {
                isVisible = data?.hasCoordinates == true
            }
            with (binding.mapView) {
                if (data?.hasCoordinates == true) {
                    // MapView needs its lifecycle calls forwarded, so onCreate comes before
                    // getMapAsync, here with no saved state.
                    onCreate(null)
                    getMapAsync(onMapReadyCallback)
                    setOnClickListener {
                        // Coordinates are read from data at click time, and the click is ignored
                        // if either one is null.
                        val latitude = data?.latitude ?: return@setOnClickListener
                        val longitude = data?.longitude ?: return@setOnClickListener
                        listener.onMapClick(latitude, longitude)
                    }
                }
            }
        }

        override fun bind(data: LessonAudienceData) {
            // With an address, the text comes from the pattern string filled with name and
            // address; otherwise it is the name alone.
            binding.lessonAudienceText.text = if (data.address != null) {
                itemView.context.getString(
                    R.string.lesson_details_audience_pattern,
                    data.name,
                    data.address
                )
            } else data.name
            // The chevron shows only for a non-blank id, so a null, empty or whitespace-only id
            // hides it.
            binding.audienceChevronImage.isVisible = !data.id.isNullOrBlank()
        }

        private fun setupMap(map: GoogleMap) {
            // Returns before touching the map when either coordinate is missing; the non-null
            // assertions below rely on this check.
            if (data?.latitude == null || data?.longitude == null) return

            val coords = LatLng(data!!.latitude!!, data!!.longitude!!)
            map.uiSettings.isMapToolbarEnabled = false
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    coords,
                    MAP_ZOOM_DEFAULT
                )
            )
            val markerOptions = MarkerOptions()
                .position(coords)
                .icon(
                    BitmapUtils.drawableToBitmapDescriptor(
                        itemView.context,
                        R.drawable.ic_campus_map_marker
                    )
                )
            map.addMarker(markerOptions)
        }
    }

    interface LessonAudienceAdapterListener {
        fun onAudienceClick()
        fun onMapClick(latitude: Double, longitude: Double)
    }

    private companion object {
        const val MAP_ZOOM_DEFAULT = 15f
    }
}

/*
 * Shows campus buildings as markers on a Google map, with loading and error views driven by the
 * view model's state. After the view is created it wires the error view's retry action to reload
 * buildings and observes two streams. Each buildings list finds the embedded SupportMapFragment
 * and, once the map is ready, adds markers and centres the camera. Each state update toggles the
 * map, progress and error views. The toolbar title is sent to the host listener on every resume.
 */
package ru.cydelix.intime.presentation.options.map

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.building.model.Building
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentCampusMapBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener
import ru.cydelix.intime.presentation.common.utils.BitmapUtils

class CampusMapFragment : Fragment(R.layout.fragment_campus_map) {

    private val binding: FragmentCampusMapBinding by viewBinding(FragmentCampusMapBinding::bind)

    private val viewModel: CampusMapViewModel by viewModel()

    /**
     * Lazy, so the listener is looked up only when it is first used in onResume.
     */
    private val toolbarListener: ToolbarListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@CampusMapFragment, ToolbarListener::class.java) }
    }

    /**
     * Lazy because requireContext needs an attached fragment and would throw if this ran at
     * construction.
     */
    private val toolbarTitle: String by lazy {
        requireContext().getString(R.string.menu_map)
    }

    private var mapFragment: SupportMapFragment? = null

    companion object {
        private const val MAIN_CAMPUS_LATITUDE = 56.46953973955253
        private const val MAIN_CAMPUS_LONGITUDE = 84.94751051442465
        private const val MAP_ZOOM = 15.0f

        val TAG: String = CampusMapFragment::class.java.simpleName
        fun newInstance() = CampusMapFragment()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title is set again whenever the screen returns to the
        // foreground.
        toolbarListener.changeToolbarTitle(toolbarTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun initView() {
        binding.run {
            // Retry asks the view model to load again; a new buildings list then reaches setupMap
            // through the observer below.
            campusMapErrorView.setActionClickListener { viewModel.loadBuildings() }
        }
    }

    private fun setupMap(buildings: List<Building>) = binding.run {
        // The safe cast yields null if the child is missing or of another type; then no map
        // callback is registered and no markers appear.
        mapFragment = childFragmentManager.findFragmentById(R.id.campusMapView) as? SupportMapFragment
        mapFragment?.getMapAsync(getOnMapReadyCallback(buildings))
    }

    private fun observeViewModel() = viewModel.run {
        buildings.observe(viewLifecycleOwner) { buildings -> setupMap(buildings) }
        state.observe(viewLifecycleOwner) { state ->
            binding.run {
                // The map stays visible whenever there is no error, even while loading. For
                // example, isLoading true with a null error shows both the map and the progress
                // view, and hides the error view.
                campusMapView.isVisible = state.error == null
                mapProgressView.isVisible = state.isLoading
                campusMapErrorView.isGone = state.error == null

                state.error?.let { error ->
                    campusMapErrorView.handleError(error)
                }
            }
        }
    }

    private fun getOnMapReadyCallback(buildingsList: List<Building>) = OnMapReadyCallback { googleMap ->
        buildingsList.forEach { building ->
            val marker = getBuildingMarker(building)
            // Buildings without full coordinates give a null marker and are skipped, not placed.
            marker?.let(googleMap::addMarker)
        }
        // The adapter is set on the map, so it applies to every marker just added.
        googleMap.setInfoWindowAdapter(MapInfoWindowAdapter(requireContext()))
        // The camera always centres on the fixed campus point at zoom 15, whatever positions the
        // buildings have.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(MAIN_CAMPUS_LATITUDE, MAIN_CAMPUS_LONGITUDE),
                MAP_ZOOM
            )
        )
    }

    private fun getBuildingMarker(building: Building): MarkerOptions? {
        // Each elvis operator returns null from the whole method, so a missing latitude or a
        // missing longitude means no marker for that building.
        val latLng = LatLng(building.latitude ?: return null, building.longitude ?: return null)
        return MarkerOptions().apply {
            position(latLng)
            title(building.name)
            snippet(building.address)
            // The marker drawable is converted to a bitmap descriptor again for each building.
            icon(BitmapUtils.drawableToBitmapDescriptor(requireContext(), R.drawable.ic_campus_map_marker))
        }
    }
}

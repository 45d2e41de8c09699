/*
 * Shows services in a RecyclerView and mirrors ServiceListViewModel's state into the list,
 * progress and error views. The view model's state LiveData drives the adapter and view
 * visibility. Its event LiveData carries actions such as OpenService to the host through
 * ServiceListScreenListener. Services are fetched on every resume and when the error view's action
 * is tapped.
 */
package ru.cydelix.intime.presentation.service.list

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentServiceListBinding
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.service.list.model.ServiceListAction
import ru.cydelix.intime.presentation.service.list.recview.ServiceAdapter

class ServiceListFragment : Fragment(R.layout.fragment_service_list) {

    private val viewBinding by viewBinding(FragmentServiceListBinding::bind)

    private val viewModel by viewModel<ServiceListViewModel>()

    /**
     * Resolved lazily, so the lookup runs on the first back tap or open action, after the fragment
     * is attached.
     */
    private val fragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ServiceListScreenListener::class.java)
    }

    /**
     * Each tap hands the service to the view model in two calls: first its id and title, then the
     * whole object.
     */
    private val serviceAdapter = ServiceAdapter { service ->
        viewModel.onServiceLaunch(service.id, service.title)
        viewModel.onServiceClick(service)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list when the user returns from an opened
        // service.
        viewModel.fetchServices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it keeps the
        // destroyed RecyclerView from being held through it.
        viewBinding.servicesRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initView() {
        viewBinding.serviceListToolbar.setNavigationOnClickListener {
            fragmentListener.onBackArrowClick()
        }
        viewBinding.servicesRecyclerView.apply {
            adapter = serviceAdapter
            addItemDecoration(
                BaseItemDecoration(
                    AppConstants.MARGIN_16,
                    AppConstants.MARGIN_32,
                    AppConstants.MARGIN_16,
                    AppConstants.MARGIN_16,
                )
            )
        }
        viewBinding.servicesErrorView.setActionClickListener {
            viewModel.fetchServices()
        }
    }

    private fun observeData() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            serviceAdapter.submitList(state.services)
            // Only an error hides the list. Loading does not, so the progress view can appear over
            // the previous items.
            viewBinding.servicesRecyclerView.isGone = state.error != null
            viewBinding.servicesProgressView.isVisible = state.isLoading
            viewBinding.servicesErrorView.isVisible = state.error != null
            state.error?.let { viewBinding.servicesErrorView.handleError(it) }
        }
        // Acting only through contentIfNotHandled stops an event that was already handled from
        // being replayed when a recreated view observes again.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled
                ?.let(::handleAction)
        }
    }

    private fun handleAction(action: ServiceListAction) {
        when (action) {
            is ServiceListAction.OpenService -> fragmentListener.openService(action.service)
        }
    }

    interface ServiceListScreenListener {
        fun onBackArrowClick()
        fun openService(service: Service)
    }

    companion object {
        /**
         * Resolves to "ServiceListFragment".
         */
        val TAG: String = ServiceListFragment::class.java.simpleName
        fun newInstance() = ServiceListFragment()
    }
}

/*
 * Shows a screen listing education notes supplied by EducationNotesViewModel. onViewCreated first
 * wires the toolbar, recycler and error view, then observes the view model's state. Each emitted
 * state toggles the progress and error views and hands the note list to the adapter. Back
 * navigation and error retries are passed to the BackPressedListener and to the view model.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.educationnotes

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentEducationNotesBinding
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.BackPressedListener
import ru.cydelix.intime.presentation.common.decoration.BaseItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.profile.moreinfo.educationnotes.model.EducationNotesState

class EducationNotesFragment : Fragment(R.layout.fragment_education_notes) {

    private val viewBinding: FragmentEducationNotesBinding by viewBinding(CreateMethod.BIND)

    private val viewModel by viewModel<EducationNotesViewModel>()

    /**
     * Lazy, so the listener lookup runs on the first toolbar click rather than while the fragment
     * is being constructed.
     */
    private val listener: BackPressedListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, BackPressedListener::class.java)
    }

    /**
     * The adapter is a fragment field, so it is reused when the view is recreated and reattached
     * to the new recycler.
     */
    private val adapter = EducationNotesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        with(viewBinding) {
            educationNotesToolbar.setNavigationOnClickListener {
                listener.onBackPressed()
            }
            educationNotesRecycler.adapter = adapter
            educationNotesRecycler.addItemDecoration(
                BaseItemDecoration(
                    bottomDp = AppConstants.MARGIN_8,
                    endDp = AppConstants.MARGIN_8
                )
            )
            // A retry only asks the view model to reload, and the result comes back through the
            // state observer.
            educationNotesErrorView.setActionClickListener {
                viewModel.loadEducationHistory()
            }
        }
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never runs against a released binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: EducationNotesState) {
        with(viewBinding) {
            // Progress and error visibility are set independently, so both can be visible if a
            // state is loading and also has an error.
            educationNotesProgressView.isVisible = state.isLoading
            educationNotesErrorView.isVisible = state.error != null
            state.error?.let { educationNotesErrorView.handleError(it) }
        }
        // The list is submitted for every state, including loading and error states.
        adapter.submitList(state.educationNotes)
    }

    companion object {

        val TAG: String = EducationNotesFragment::class.java.simpleName

        fun newInstance() = EducationNotesFragment()
    }

}

/*
 * Lists the audiences of one building and hands the tapped audience to the host through a listener
 * interface. The building id travels in the fragment's arguments and is read only when the view
 * model is first created, then passed to the Koin-built ChooseAudienceViewModel as its parameter.
 * This subclass fills in the hooks that ChooseFragment declares: view model, listener, toolbar
 * title, divider decoration and click handling.
 */
package ru.cydelix.intime.presentation.choose.chooseaudience

import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.common.ChooseFragment
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseWithDividerItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class ChooseAudienceFragment : ChooseFragment<Audience>() {

    // The building id from the arguments is handed to the view model through Koin.
    private val parametersProducer: () -> ParametersHolder = {
        parametersOf(arguments?.get(KEY_BUILDING_ID) as? String ?: "")
    }

    /**
     * Returning the fragment itself scopes the view model to this fragment's store rather than the
     * activity's.
     */
    private val ownerProducer = { this }

    /**
     * Resolved once, when the fragment object is constructed.
     */
    private val koinScope = getKoinScope()

    /**
     * Created lazily on first access, so arguments must already be set, which newInstance
     * guarantees.
     */
    override val viewModel: ChooseAudienceViewModel by createViewModelLazy(
        viewModelClass = ChooseAudienceViewModel::class,
        storeProducer = { ownerProducer().viewModelStore },
        factoryProducer = {
            getViewModelFactory(
                ownerProducer(),
                ChooseAudienceViewModel::class,
                null,
                parametersProducer,
                null,
                koinScope
            )
        }
    )

    override val fragmentListener: ChooseAudienceFragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ChooseAudienceFragmentListener::class.java)
    }

    override val toolbarText: String by lazy {
        getString(R.string.choose_auditory_toolbar_title)
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    override val decorator: BaseWithDividerItemDecoration by lazy {
        BaseWithDividerItemDecoration(
            dividerDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_divider_horizontal
            ),
            verticalMargin = AppConstants.MARGIN_16,
            paddingLeft = AppConstants.MARGIN_16,
            paddingRight = AppConstants.MARGIN_16,
            lastElemBottomMargin = AppConstants.MARGIN_8,
            isDrawLast = true
        )
    }

    /**
     * Only single-text items are handled, and nothing reaches the listener when the view model
     * returns null for the selection.
     */
    override fun onItemClick(item: ChooseData) {
        (item as? ChooseData.SingleTextData)?.let { data ->
            viewModel
                .getSelectedAuditoryOrNull(data)
                ?.let(fragmentListener::onAudienceSelected)
        }
    }

    interface ChooseAudienceFragmentListener : ChooseFragmentListener {
        fun onAudienceSelected(audience: Audience)
    }

    companion object {

        private const val KEY_BUILDING_ID = "KEY_BUILDING_ID"

        val TAG: String = ChooseAudienceFragment::class.java.simpleName

        fun newInstance(
            buildingId: String,
            placeholderText: String,
            titleText: String
        ) = ChooseAudienceFragment().apply {
            // The base bundle is extended rather than replaced, so placeholder and title survive
            // alongside the building id.
            arguments = createBundle(placeholderText, titleText).apply {
                putString(KEY_BUILDING_ID, buildingId)
            }
        }
    }
}

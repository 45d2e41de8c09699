/*
 * Shows the shared choose list for professors and turns a tapped row back into a `Professor` for
 * the host listener. The view model, listener, toolbar title and divider decoration are supplied
 * to the `ChooseFragment` base as overrides, and most of them are created lazily on first access.
 * `newInstance` packs the placeholder and optional title into the arguments through the base class
 * helper.
 */
package ru.cydelix.intime.presentation.choose.chooseprofessor

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.common.ChooseFragment
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseWithDividerItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class ChooseProfessorFragment :
    ChooseFragment<Professor>() {

    override val viewModel: ChooseProfessorViewModel by viewModel()
    /**
     * Resolved lazily because it is looked up through the fragment, which must be attached by the
     * time it is first read.
     */
    override val fragmentListener: ChooseProfessorFragmentListener by lazy {
        with(FragmentListenerExtensions) {
            getFragmentListener(this@ChooseProfessorFragment, ChooseProfessorFragmentListener::class.java)
        }
    }
    override val toolbarText: String by lazy {
        getString(R.string.choose_professor_toolbar_title)
    }
    /**
     * Lazy because `requireContext()` throws unless the fragment is attached, so the drawable can
     * only be loaded after attachment.
     */
    override val decorator: BaseWithDividerItemDecoration by lazy {
        BaseWithDividerItemDecoration(
            paddingLeft = AppConstants.MARGIN_16,
            verticalMargin = AppConstants.MARGIN_16,
            paddingRight = AppConstants.MARGIN_8,
            dividerDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_divider_horizontal
            ),
            lastElemBottomMargin = AppConstants.MARGIN_8,
            isDrawLast = true
        )
    }

    override fun onItemClick(item: ChooseData) {
        // Rows of any other `ChooseData` type are ignored, and so is a row with no matching
        // professor, so the listener only ever receives a real `Professor`.
        val singleTextData = item as? ChooseData.SingleTextData ?: return
        val selectedProfessor = viewModel.getSelectedProfessorOrNull(singleTextData) ?: return
        fragmentListener.onProfessorSelected(selectedProfessor)
    }

    interface ChooseProfessorFragmentListener : ChooseFragment.ChooseFragmentListener {
        fun onProfessorSelected(professor: Professor)
    }

    companion object {
        val TAG = ChooseProfessorFragment::class.java.simpleName

        fun newInstance(
            placeholderText: String,
            titleText: String? = null
        ): ChooseProfessorFragment =
            ChooseProfessorFragment().apply {
                // Arguments are set here on the new instance, before it is shown, so the base
                // fragment can read the placeholder and title from them.
                arguments = createBundle(placeholderText, titleText)
            }
    }
}

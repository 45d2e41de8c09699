/*
 * Faculty picker screen built on the shared ChooseFragment. It takes its view model from Koin and
 * supplies a divider decoration, a toolbar title and a host listener. A tapped item is turned back
 * into a domain Faculty through the view model and passed to the host. The screen is created
 * through newInstance, which packs its texts into the arguments bundle.
 */
package ru.cydelix.intime.presentation.choose.choosefaculty

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.common.ChooseFragment
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseWithDividerItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class ChooseFacultyFragment : ChooseFragment<Faculty>() {

    // ChooseFragment

    override val viewModel by viewModel<ChooseFacultyViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; building this at
     * construction would throw.
     */
    override val decorator: BaseWithDividerItemDecoration by lazy {
        BaseWithDividerItemDecoration(
            dividerDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_divider_horizontal
            ),
            paddingLeft = AppConstants.MARGIN_88,
            paddingRight = AppConstants.MARGIN_16,
            horizontalMargin = AppConstants.MARGIN_16,
            lastElemBottomMargin = AppConstants.MARGIN_8,
            verticalMargin = AppConstants.MARGIN_16,
            isDrawLast = true
        )
    }

    /**
     * Resolved on first use rather than at construction, through the shared extension, as a
     * ChooseFacultyFragmentListener.
     */
    override val fragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ChooseFacultyFragmentListener::class.java)
    }

    override val toolbarText by lazy { getString(R.string.choose_faculty_toolbar_title) }

    override fun onItemClick(item: ChooseData) {
        // Only TextWithImageData items are handled; a tap on any other item type is silently
        // ignored.
        val textItem = item as? ChooseData.TextWithImageData ?: return
        // If no loaded faculty has this item's id, the tap does nothing and the host is not
        // notified.
        val selectedFacultyOrNull = viewModel.getSelectedFacultyOrNull(textItem) ?: return
        fragmentListener.onFacultySelected(selectedFacultyOrNull)
    }


    /**
     * The host implements this to receive the chosen faculty; it extends the base choose listener.
     */
    interface ChooseFacultyFragmentListener : ChooseFragmentListener {

        fun onFacultySelected(faculty: Faculty)
    }


    companion object {

        /**
         * The class's simple name, which gives callers a fixed tag string for this fragment.
         */
        val TAG: String = ChooseFacultyFragment::class.java.simpleName

        /**
         * titleText defaults to null, and both texts reach the fragment only through the bundle
         * built by createBundle.
         */
        fun newInstance(
            placeholderText: String,
            titleText: String? = null
        ): ChooseFacultyFragment {
            val fragment = ChooseFacultyFragment()

            fragment.arguments = createBundle(placeholderText, titleText)

            return fragment
        }
    }
}

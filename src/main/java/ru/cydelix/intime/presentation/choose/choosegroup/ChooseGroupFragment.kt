/*
 * Shows the groups of one faculty and reports the chosen group, together with that faculty, to the
 * host listener. The faculty travels in the fragment arguments set by newInstance. Koin hands it
 * to ChooseGroupViewModel when the view model is first accessed. The shared list behaviour comes
 * from ChooseFragment, and this class supplies the view model, listener, toolbar title, divider
 * decoration and click handling.
 */
package ru.cydelix.intime.presentation.choose.choosegroup

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.common.ChooseFragment
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseWithDividerItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

internal class ChooseGroupFragment : ChooseFragment<Group>() {

    companion object {

        val TAG: String = ChooseGroupFragment::class.java.simpleName

        fun newInstance(placeholderText: String, titleText: String, faculty: Faculty): ChooseGroupFragment {
            return ChooseGroupFragment().apply {
                arguments = createBundle(placeholderText, titleText).apply {
                    // The Faculty is stored as a Serializable in the same bundle that createBundle
                    // fills with the placeholder and title texts.
                    putSerializable(KEY_FACULTY_ID, faculty)
                }
            }
        }

        private const val KEY_FACULTY_ID: String = "KEY_FACULTY_ID"
    }

    override val viewModel by viewModel<ChooseGroupViewModel> {
        // The safe cast yields null when the argument is missing, for instance if the fragment was
        // created without newInstance.
        parametersOf(arguments?.get(KEY_FACULTY_ID) as? Faculty)
    }
    override val fragmentListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ChooseGroupFragmentListener::class.java)
    }
    override val toolbarText by lazy {
        getString(R.string.choose_group_toolbar_title)
    }
    override val decorator by lazy {
        BaseWithDividerItemDecoration(
            verticalMargin = AppConstants.MARGIN_16,
            horizontalMargin = AppConstants.MARGIN_16,
            paddingLeft = AppConstants.MARGIN_16,
            paddingRight = AppConstants.MARGIN_8,
            lastElemBottomMargin = AppConstants.MARGIN_8,
            dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal),
            isDrawLast = true
        )
    }

    override fun onItemClick(item: ChooseData) {
        (item as? ChooseData.SingleTextData)?.run {
            val selectedGroup = viewModel.getSelectedGroupOrNull(this) ?: return
            fragmentListener.onGroupSelected(selectedGroup, viewModel.faculty)
        }
    }

    interface ChooseGroupFragmentListener : ChooseFragmentListener {

        fun onGroupSelected(group: Group, faculty: Faculty)
    }
}

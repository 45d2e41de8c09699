/*
 * Adapts the shared choose screen to buildings by supplying the building view model, toolbar
 * title, divider decoration and a listener found from the host. A tapped row becomes a Building
 * that is handed to that listener. newInstance stores the placeholder text in the arguments via
 * ChooseFragment.createBundle.
 */
package ru.cydelix.intime.presentation.choose.choosebuilding

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.building.model.Building
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.choose.common.ChooseFragment
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseWithDividerItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class ChooseBuildingFragment : ChooseFragment<Building>() {
  
  override val viewModel: ChooseBuildingViewModel by viewModel()
  
  /**
   * This is resolved on first access rather than at construction, when the fragment is not yet
   * attached.
   */
  override val fragmentListener: ChooseBuildingFragmentListener by lazy {
    with(FragmentListenerExtensions) {
      getFragmentListener(this@ChooseBuildingFragment, ChooseBuildingFragmentListener::class.java)
    }
  }
  override val toolbarText: String by lazy { getString(R.string.choose_building_toolbar_title) }
  
  /**
   * This is lazy because requireContext() throws before the fragment is attached.
   */
  override val decorator: BaseWithDividerItemDecoration by lazy {
    BaseWithDividerItemDecoration(
      paddingLeft = AppConstants.MARGIN_16,
      paddingRight = AppConstants.MARGIN_16,
      lastElemBottomMargin = AppConstants.MARGIN_8,
      dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_horizontal),
      verticalMargin = AppConstants.MARGIN_16,
      isDrawLast = true
    )
  }
  
  override fun onItemClick(item: ChooseData) {
    // Only single-text rows can map to a building, so any other row type is ignored.
    if (item !is ChooseData.SingleTextData) {
      return
    }
    
    // A null lookup ends the click without notifying the listener.
    val selectedBuilding = viewModel.getSelectedBuildingOrNull(item) ?: return
    fragmentListener.onBuildingSelected(selectedBuilding)
  }
  
  /**
   * The host implements this to receive the chosen building, alongside the base listener's
   * callbacks.
   */
  interface ChooseBuildingFragmentListener : ChooseFragmentListener {
    fun onBuildingSelected(building: Building)
  }
  
  companion object {
    val TAG = ChooseBuildingFragment::class.java.simpleName
    
    fun newInstance(placeholderText: String): ChooseBuildingFragment {
      return ChooseBuildingFragment().apply {
        arguments = ChooseFragment.createBundle(placeholderText)
      }
    }
  }
}

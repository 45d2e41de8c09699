/*
 * Shows the user's favorite groups, professors and audiences as three FavoritesAdapter sections
 * joined in one ConcatAdapter, in a mode read from the launch type in the arguments. The view
 * model owns the data: the fragment passes it search text, row selections and swipe removals, then
 * renders its LiveData, three lists plus a state that decides which views are visible. In
 * FAVORITES mode rows can be swiped away; in COMBINE_SCHEDULE mode rows are selectable and swiping
 * is not attached.
 */
package ru.cydelix.intime.presentation.options.favorites

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.domain.favorites.model.FavoritesType
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentFavoritesBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.hideKeyboard
import ru.cydelix.intime.presentation.common.extensions.doOnAction
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener
import ru.cydelix.intime.presentation.common.view.EmptyContentView
import ru.cydelix.intime.presentation.options.favorites.adapter.FavoritesAdapter
import ru.cydelix.intime.presentation.options.favorites.model.FavoriteUi
import ru.cydelix.intime.presentation.options.favorites.model.FavoritesLaunchType
import ru.cydelix.intime.presentation.options.favorites.model.FavoritesState
import ru.cydelix.intime.presentation.schedule.ScheduleActivity
import ru.cydelix.intime.presentation.schedule.model.ScheduleUiParams

class FavoritesFragment : Fragment(R.layout.fragment_favorites) {

    private val binding by viewBinding(FragmentFavoritesBinding::bind)

    private val viewModel: FavoritesViewModel by viewModel()

    /**
     * Resolved on first use, which is onResume, and cached for the rest of the fragment's life.
     */
    private val toolbarListener: ToolbarListener by lazy {
        with(FragmentListenerExtensions) {
            getFragmentListener(this@FavoritesFragment, ToolbarListener::class.java)
        }
    }

    /**
     * Any launch type other than FAVORITES, including a null one, gets the add-schedule title.
     */
    private val toolbarTitle: String by lazy {
        requireContext().getString(
            if (launchType == FavoritesLaunchType.FAVORITES) R.string.menu_favorite
            else R.string.favorites_add_schedule
        )
    }

    /**
     * Null when the arguments are missing or hold something else; every mode check below is then
     * false, so there is no swipe, no selection, the NO_FAVORITES empty state and the add-schedule
     * title.
     */
    private val launchType by lazy {
        arguments?.get(KEY_LAUNCH_TYPE) as? FavoritesLaunchType
    }

    /**
     * One listener shared by all three adapters, so a click from any section opens the schedule of
     * that item's own type.
     */
    private val favoritesAdapterListener =
        object : FavoritesAdapter.FavoriteAdapterListener {
            override fun onFavoriteItemClick(item: FavoriteUi) {
                openSchedule(
                    scheduleId = item.id,
                    title = item.name.toString(),
                    type = item.type
                )
            }

            override fun onFavoriteItemSelect(item: FavoriteUi, isSelected: Boolean) {
                viewModel.onFavoriteSelect(item, isSelected)
            }
        }

    /**
     * Lazy, so it is only built when setupRecycler attaches it in FAVORITES mode.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(
            object : FavoritesSwipeToDeleteCallback(requireContext()) {
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {
                    (viewHolder as? FavoritesAdapter.FavoriteItemViewHolder)?.let {
                        viewModel.removeFavorite(it.favoriteItem)
                    }
                }
            }
        )
    }

    /**
     * The three adapters differ only in favoritesType; rows become selectable only in
     * COMBINE_SCHEDULE mode.
     */
    private val groupAdapter by lazy {
        FavoritesAdapter(
            favoritesType = FavoritesType.GROUP,
            isSelectable = launchType == FavoritesLaunchType.COMBINE_SCHEDULE,
            listener = favoritesAdapterListener
        )
    }

    private val professorAdapter by lazy {
        FavoritesAdapter(
            favoritesType = FavoritesType.PROFESSOR,
            isSelectable = launchType == FavoritesLaunchType.COMBINE_SCHEDULE,
            listener = favoritesAdapterListener
        )
    }

    private val audienceAdapter by lazy {
        FavoritesAdapter(
            favoritesType = FavoritesType.AUDIENCE,
            isSelectable = launchType == FavoritesLaunchType.COMBINE_SCHEDULE,
            listener = favoritesAdapterListener
        )
    }

    /**
     * The argument order fixes the section order on screen: groups, then professors, then
     * audiences.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            groupAdapter,
            professorAdapter,
            audienceAdapter
        )
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, not just once, so the title is applied each time this
        // fragment returns to the foreground.
        toolbarListener.changeToolbarTitle(toolbarTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Observers are tied to viewLifecycleOwner, so they stop with the view and register afresh
        // when the view is recreated.
        observeData()
    }

    private fun initView() {
        setupRecycler()

        val searchFavoritesEditText = binding.searchFavoritesEditText
        searchFavoritesEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // do Nothing
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // do Nothing
                }

                // Every edit sends the trimmed query, so filtering follows typing; for example "
                // math " is sent as "math".
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.onSearchQueryChanged(p0.toString().trim())
                }
            }
        )

        // The search key only hides the keyboard, because the query has already been sent by the
        // watcher.
        searchFavoritesEditText.doOnAction(EditorInfo.IME_ACTION_SEARCH, hideKeyboard = true)

        binding.searchFavoritesTextInputLayout.setEndIconOnClickListener {
            // Clearing the text fires afterTextChanged with an empty query, which resets the
            // search in the view model.
            binding.searchFavoritesEditText.text?.clear()
            binding.searchFavoritesEditText.hideKeyboard()
        }

        // Only the mode picks the empty message here; whether it is shown is decided later in
        // updateState.
        binding.favoritesEmptyContentView.state =
            if (launchType == FavoritesLaunchType.COMBINE_SCHEDULE) {
                EmptyContentView.EmptyViewState.NO_FAVORITES_FOR_COMBINE
            } else {
                EmptyContentView.EmptyViewState.NO_FAVORITES
            }
    }

    private fun observeData() {
        viewModel.state.observe(viewLifecycleOwner) {
            binding.updateState(state = it)
        }
        viewModel.groupFavorites.observe(viewLifecycleOwner) {
            groupAdapter.submitList(it)
        }
        viewModel.professorsFavorites.observe(viewLifecycleOwner) {
            professorAdapter.submitList(it)
        }
        viewModel.audienceFavorites.observe(viewLifecycleOwner) {
            audienceAdapter.submitList(it)
        }
    }

    private fun setupRecycler() {
        val favoritesRecyclerView = binding.favoritesRecyclerView
        favoritesRecyclerView.adapter = concatAdapter
        favoritesRecyclerView.addItemDecoration(
            FavoritesDecorator(
                divider = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_divider_horizontal
                )
            )
        )

        // Swipe-to-delete is limited to FAVORITES mode, so rows cannot be removed while being
        // picked for a combined schedule.
        if (launchType == FavoritesLaunchType.FAVORITES) {
            itemTouchHelper.attachToRecyclerView(binding.favoritesRecyclerView)
        }
    }

    private fun openSchedule(
        scheduleId: String,
        title: String,
        type: ScheduleType
    ) {
        // Schedules opened from this screen always show the back arrow.
        startActivity(
            ScheduleActivity.createIntent(
                context = requireContext(),
                scheduleParams = ScheduleUiParams(
                    id = scheduleId,
                    type = type,
                    name = title,
                    isBackArrowVisible = true
                )
            )
        )
    }

    /**
     * With favorites, the list and search field show and both empty views hide. Without favorites
     * but with search enabled, the empty-search view and the field show. With neither, only the
     * empty-content view shows and the search field is hidden.
     */
    private fun FragmentFavoritesBinding.updateState(state: FavoritesState) {
        favoritesEmptyContentView.isVisible = !state.hasFavorites && !state.isSearchEnabled
        favoritesEmptySearchView.isVisible = state.isSearchEnabled && !state.hasFavorites
        searchFavoritesTextInputLayout.isVisible =
            state.hasFavorites || state.isSearchEnabled
        favoritesRecyclerView.isVisible = state.hasFavorites
        // The search message appears only in combine mode and only when there are rows to pick.
        searchMessageText.isVisible =
            launchType == FavoritesLaunchType.COMBINE_SCHEDULE && state.hasFavorites
    }

    companion object {
        val TAG: String = FavoritesFragment::class.java.simpleName

        private const val KEY_LAUNCH_TYPE = "KEY_LAUNCH_TYPE"

        /**
         * The launch type goes into the arguments rather than a field, so the Fragment framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(launchType: FavoritesLaunchType): FavoritesFragment {
            return FavoritesFragment().apply {
                arguments = bundleOf(KEY_LAUNCH_TYPE to launchType)
            }
        }
    }
}

/*
 * Shows a searchable list of choices. Subclasses supply the view model, item decoration and
 * toolbar text, and this class wires up the search field, recycler, title, and the error and
 * loading views. Text typed into the search field goes to the view model's onSearchQueryChanged.
 * The view model's state LiveData comes back into handleState, and its data LiveData comes back
 * into the adapter. The placeholder and title come from arguments built by createBundle.
 */
package ru.cydelix.intime.presentation.choose.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentListWithSearchBinding
import ru.cydelix.intime.presentation.choose.common.model.ChooseDataState
import ru.cydelix.intime.presentation.common.decoration.BaseItemDecoration
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.doOnAction
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener

abstract class ChooseFragment<T> : Fragment(R.layout.fragment_list_with_search), ChooseAdapter.ChooseListener {

    // vb
    protected val viewBinding by viewBinding(FragmentListWithSearchBinding::bind)

    // lazy
    protected val searchPlaceholderText by lazy { arguments?.get(KEY_PLACEHOLDER) as? String ?: "" }
    /**
     * This is null when the argument is missing or is not a String, and handleState then keeps the
     * title view hidden.
     */
    protected val titleText by lazy { arguments?.get(KEY_TITLE) as? String }
    /**
     * This may be null, and then onResume leaves the toolbar title unchanged.
     */
    protected val toolbarListener by lazy {
        FragmentListenerExtensions.getFragmentListenerOrNull(this, ToolbarListener::class.java)
    }

    // protected
    protected val chooseAdapter = ChooseAdapter(this)
    protected var isFirstDataUpdate = true

    // abstract
    protected abstract val decorator: BaseItemDecoration
    protected abstract val viewModel: ChooseViewModel<T>
    protected abstract val fragmentListener: ChooseFragmentListener
    protected abstract val toolbarText: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check must run before initView, which clears isFirstLaunch. A view model that has
        // already shown this screen once delays the enter transition until observeData sees data.
        if (!viewModel.isFirstLaunch) postponeEnterTransition()
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        toolbarListener?.changeToolbarTitle(toolbarText)
    }

    protected fun initView() = viewBinding.run {
        setupRecycler()
        titleText?.let { searchTitleTextView.setText(it) }
        searchEditText.run {
            hint = searchPlaceholderText
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The text is trimmed, so a query of only spaces becomes empty and brings back
                    // the full unfiltered list.
                    viewModel.onSearchQueryChanged(s.toString().trim())
                }
            })
            doOnAction(EditorInfo.IME_ACTION_SEARCH, hideKeyboard = true)
        }

        searchErrorView.setActionClickListener {
            // Retry loading data
            viewModel.loadData()
        }

        // The flag is cleared after the first view setup, so when the view is created again with
        // the same view model, the enter transition is postponed.
        if (viewModel.isFirstLaunch) {
            viewModel.isFirstLaunch = false
        }
    }

    protected fun setupRecycler() = viewBinding.searchRecyclerView.run {
        adapter = chooseAdapter
        // With no animator, the list changes at once on each filter pass instead of animating
        // every item.
        itemAnimator = null
        addItemDecoration(decorator)
    }

    protected open fun observeData() {
        viewModel.run {
            state.observe(viewLifecycleOwner) { handleState(it) }
            dataLiveData.observe(viewLifecycleOwner) { data ->
                chooseAdapter.submitList(data)
                // By the time data arrives, initView has already cleared the flag, so this branch
                // runs on every data update.
                if (!isFirstLaunch) {
                    // Resume the postponed enter transition once the list is about to be drawn
                    viewBinding.searchRecyclerView.doOnPreDraw {
                        startPostponedEnterTransition()
                    }
                }
            }
        }
    }

    /**
     * Example: when isLoading is true and error is null, only the progress view shows, and the
     * title and search field stay hidden. When an error is present, the error view replaces both
     * the title and the search field.
     */
    protected fun handleState(state: ChooseDataState) = viewBinding.run {
        // title
        searchTitleTextView.isVisible = !titleText.isNullOrBlank() && state.error == null && !state.isLoading
        // error
        searchErrorView.isVisible = state.error != null
        state.error?.let { searchErrorView.handleError(it) }
        // search
        searchTextInputLayout.isVisible =
            state.error == null && !state.isLoading
        // loading
        loadingProgressView.isVisible = state.isLoading
        // empty search
        chooseEmptySearchView.isVisible = state.isNoSearchMatches
    }

    interface ChooseFragmentListener

    companion object {
        const val KEY_PLACEHOLDER = "KEY_PLACEHOLDER"
        const val KEY_TITLE = "KEY_TITLE"

        /**
         * If title is left null, the bundle holds null under KEY_TITLE, so titleText is null and
         * the title stays hidden.
         */
        fun createBundle(placeholder: String, title: String? = null) =
            bundleOf(
                KEY_PLACEHOLDER to placeholder,
                KEY_TITLE to title
            )
    }

}

/*
 * Shows the options menu as one RecyclerView built from three adapters joined in a ConcatAdapter:
 * a login row, a profile row and the fixed menu items. Most clicks first notify the view model and
 * then ask the ChangeScreenListener to navigate. The view model's state LiveData sets the feedback
 * bottom dialog, which account rows are visible and the list decoration. Its event LiveData
 * carries one-off actions: launching the review flow and navigating after logout. The enter
 * transition is postponed when the view is created and started just before the list first draws.
 */
package ru.cydelix.intime.presentation.options.menu

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentMenuBinding
import ru.cydelix.intime.presentation.common.dialog.BlockingProgressDialog
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.toolbar.ToolbarListener
import ru.cydelix.intime.presentation.common.utils.DialogUtils
import ru.cydelix.intime.presentation.common.view.BottomDialogView
import ru.cydelix.intime.presentation.options.menu.model.MenuAction
import ru.cydelix.intime.presentation.options.menu.model.MenuState
import ru.cydelix.intime.presentation.options.recview.LoginItemAdapter
import ru.cydelix.intime.presentation.options.recview.MenuItemAdapter
import ru.cydelix.intime.presentation.options.recview.MenuItemDecoration
import ru.cydelix.intime.presentation.options.recview.ProfileItemAdapter
import ru.cydelix.intime.presentation.options.recview.model.MenuItem

class MenuFragment : Fragment(R.layout.fragment_menu), MenuItemAdapter.MenuItemClickListener {

    private val viewBinding by viewBinding<MenuFragment, FragmentMenuBinding> { FragmentMenuBinding.bind(requireView()) }

    private val viewModel: MenuViewModel by viewModel()

    /**
     * Resolved through FragmentListenerExtensions only on first use, then cached by lazy for the
     * life of this fragment instance; the toolbar listener below works the same way.
     */
    private val changeScreenListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@MenuFragment, ChangeScreenListener::class.java) }
    }

    private val toolbarListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@MenuFragment, ToolbarListener::class.java) }
    }

    private val menuAdapter by lazy { MenuItemAdapter(this) }
    private val loginAdapter by lazy {
        LoginItemAdapter {
            viewModel.onTsuAccountAuth()
            changeScreenListener.onLoginClicked()
        }
    }
    private val profileAdapter by lazy {
        ProfileItemAdapter {
            viewModel.onProfileOpen()
            changeScreenListener.onProfileClicked()
        }
    }
    /**
     * Adapter order sets row order: the login row first, then the profile row, then the menu
     * items.
     */
    private val concatAdapter by lazy { ConcatAdapter(loginAdapter, profileAdapter, menuAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the doOnPreDraw call in initView, so the transition starts once the list is
        // laid out and about to draw.
        postponeEnterTransition()
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume: a title set while the activity is still being created is replaced
        // by the activity's own label.
        toolbarListener.changeToolbarTitle(getString(R.string.menu))
        viewModel.onResume()
    }

    private fun initView() = with(viewBinding) {
        recView.adapter = concatAdapter
        recView.setHasFixedSize(true)
        // Every MenuItem constant is shown, in its declaration order.
        menuAdapter.submitList(MenuItem.values().asList())
        recView.doOnPreDraw { startPostponedEnterTransition() }

        feedbackBottomDialog.setBottomDialogClickListener(object : BottomDialogView.BottomDialogClickListener {
            override fun onSubmitClick() {
                viewModel.onLikeAppClicked()
            }

            // Deny closes the dialog with false and also opens the feedback screen; the close
            // button passes true instead.
            override fun onDenyClick() {
                viewModel.onCloseFeedbackDialog(false)
                changeScreenListener.onFeedbackClicked()
            }

            override fun onCloseClick() {
                viewModel.onCloseFeedbackDialog(true)
            }
        })
    }

    private fun observeData() {
        // Acts only when contentIfNotHandled is non-null.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { action -> handleAction(action) }
        }
        viewModel.state.observe(viewLifecycleOwner) { state -> handleState(state) }
    }

    private fun handleState(state: MenuState) = with(viewBinding) {
        feedbackBottomDialog.isVisible = state.isFeedbackDialogVisible

        // The two rows can overlap. When the user is logged in but userProfile is null, the login
        // row stays visible and the profile row also shows, with null data.
        loginAdapter.setVisible(!state.isLoggedIn || state.userProfile == null)
        profileAdapter.setVisible(state.isLoggedIn)
        profileAdapter.setData(state.userProfile)

        // The decoration is rebuilt on every state change, with its flag following the feedback
        // dialog's visibility.
        setupRecyclerDecoration(state.isFeedbackDialogVisible)
    }

    private fun handleAction(action: MenuAction) {
        // ShowReview runs the review flow from the view model's reviewManager and closes the
        // feedback dialog with false once the flow completes, whether or not it succeeds.
        // LogoutSuccessfully hands navigation to the listener.
        when (action) {
            is MenuAction.ShowReview -> viewModel.reviewManager.launchReviewFlow(requireActivity(), action.reviewInfo)
                .addOnCompleteListener { viewModel.onCloseFeedbackDialog(false) }
            is MenuAction.LogoutSuccessfully -> changeScreenListener.onClearUserInfoClicked()
        }
    }

    /**
     * Drops existing decorations before adding one MenuItemDecoration, so a new decoration is not
     * stacked on top of an old one.
     */
    private fun setupRecyclerDecoration(isLastExtraMargin: Boolean) {
        with(viewBinding.recView) {
            repeat(itemDecorationCount) { removeItemDecorationAt(it) }
            addItemDecoration(MenuItemDecoration(isLastExtraMargin))
        }
    }

    /**
     * Confirmation for the DELETE item. Only the positive button is wired, and it leads to
     * onLogoutDialogPositiveButtonClick.
     */
    private fun showLogoutDialog() {
        DialogUtils.getDialog(
            requireContext(),
            R.style.AppAlertDialogTheme_RedPositiveButton,
            R.string.menu_logout_dialog_title,
            R.string.menu_logout_dialog_message,
            R.string.common_delete,
            R.string.common_cancel,
            ::onLogoutDialogPositiveButtonClick
        ).show()
    }

    /**
     * The blocking progress dialog is shown before clearUserData starts. The LogoutSuccessfully
     * event then navigates away through handleAction.
     */
    private fun onLogoutDialogPositiveButtonClick() {
        BlockingProgressDialog.create().show(childFragmentManager, BlockingProgressDialog.TAG)
        viewModel.clearUserData()
    }

    /**
     * Used as an expression, this when must cover every MenuItem, so adding a constant needs a
     * branch here. CALENDAR, FEEDBACK and DELETE do not notify the view model first.
     */
    override fun onClick(clickedItem: MenuItem) = when (clickedItem) {
        MenuItem.MAP -> {
            viewModel.onCampusMapOpen()
            changeScreenListener.onShowMapClicked()
        }
        MenuItem.FAVORITE -> {
            viewModel.onFavoritesOpen()
            changeScreenListener.onFavoritesClicked()
        }
        MenuItem.SERVICES -> {
            viewModel.onServicesOpen()
            changeScreenListener.onServicesClicked()
        }
        MenuItem.TEACHER -> {
            viewModel.onProfessorsOpen()
            changeScreenListener.onShowProfessorScheduleClicked()
        }
        MenuItem.AUDIENCE -> {
            viewModel.onAudiencesOpen()
            changeScreenListener.onShowAuditoryScheduleClicked()
        }
        MenuItem.GROUP -> {
            viewModel.onGroupsOpen()
            changeScreenListener.onShowGroupScheduleClicked()
        }
        MenuItem.CALENDAR -> changeScreenListener.onCalendarExportClicked()
        MenuItem.FEEDBACK -> changeScreenListener.onFeedbackClicked()
        MenuItem.SETTING -> {
            viewModel.onSettingsOpen()
            changeScreenListener.onSettingsClicked()
        }
        MenuItem.DELETE -> showLogoutDialog()
    }

    /**
     * Navigation callbacks obtained through FragmentListenerExtensions. The fragment only calls
     * them; each one is triggered by a menu item, an account row, the feedback dialog or a logout
     * event.
     */
    interface ChangeScreenListener {
        fun onShowGroupScheduleClicked()
        fun onShowProfessorScheduleClicked()
        fun onShowAuditoryScheduleClicked()
        fun onCalendarExportClicked()
        fun onFeedbackClicked()
        fun onShowMapClicked()
        fun onFavoritesClicked()
        fun onSettingsClicked()
        fun onServicesClicked()
        fun onClearUserInfoClicked()
        fun onLoginClicked()
        fun onProfileClicked()
    }

    companion object {
        /**
         * Holds the class's simple name, MenuFragment.
         */
        val TAG: String = MenuFragment::class.java.simpleName
        fun newInstance() = MenuFragment()
    }
}

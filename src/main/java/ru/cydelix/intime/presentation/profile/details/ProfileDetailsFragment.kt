/*
 * Renders a user's profile screen by observing a view model's state and one-shot events and
 * pushing each part into the header, the loading and error views and the profile list. The list's
 * adapter is swapped by role among a student concat adapter (attestation, grades and exams cards),
 * a staff concat adapter (degree and posts) and a placeholder. Clicks on the student cards first
 * report to the view model and then ask the host listener to navigate. In onViewCreated the views
 * are set up first, then observation starts. A flag read from shared preferences and remote config
 * on a background thread decides whether two header views appear across every MotionLayout
 * constraint set.
 */
package ru.cydelix.intime.presentation.profile.details

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.request.target.ViewTarget
import com.google.android.material.tabs.TabLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.staff.StaffInfo
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentProfileDetailsBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.loadImage
import ru.cydelix.intime.presentation.profile.details.adapter.AttestationListAdapter
import ru.cydelix.intime.presentation.profile.details.adapter.ExamsInfoAdapter
import ru.cydelix.intime.presentation.profile.details.adapter.GradesAdapter
import ru.cydelix.intime.presentation.profile.details.adapter.NoProfileInfoAdapter
import ru.cydelix.intime.presentation.profile.details.adapter.StaffDegreeAdapter
import ru.cydelix.intime.presentation.profile.details.adapter.StaffPostAdapter
import ru.cydelix.intime.presentation.profile.details.decoration.ProfileDetailsDecoration
import ru.cydelix.intime.presentation.profile.details.model.ProfileDetailsAction
import ru.cydelix.intime.presentation.profile.details.model.ProfileDetailsState
import ru.cydelix.intime.presentation.profile.details.model.UserDetailsRole
import ru.cydelix.intime.presentation.profile.model.ExamInfo

class ProfileDetailsFragment : Fragment(R.layout.fragment_profile_details) {

    private val viewBinding by viewBinding<FragmentProfileDetailsBinding>(CreateMethod.BIND)


    private val viewModel by viewModel<ProfileDetailsViewModel>()
    /**
     * Resolved on first use rather than at construction, so the lookup runs only when a click or
     * close actually needs the host.
     */
    private val listener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ProfileDetailsListener::class.java)
    }

    /**
     * Each student card callback reports the click to the view model before asking the listener to
     * open the matching screen.
     */
    private val attestationListAdapter = AttestationListAdapter {
        viewModel.onOpenEducationHistory()
        listener.openUserEducationNotes()
    }
    private val gradesAdapter = GradesAdapter {
        viewModel.onOpenEducationAllMarks()
        listener.openUserGrades()
    }
    private val examsAdapter = ExamsInfoAdapter {
        viewModel.onOpenEducationUpcomingExams()
        // Exams are taken from the current state value, so if the state or its exams list is null,
        // nothing opens.
        viewModel.state.value?.exams?.let { listener.openUserExamsInfo(it) }
    }
    /**
     * The adapters are created once per fragment instance, so switching roles reattaches the same
     * adapters with the data they already hold.
     */
    private val studentConcatAdapter =
        ConcatAdapter(attestationListAdapter, gradesAdapter, examsAdapter)

    private val staffDegreeAdapter = StaffDegreeAdapter()
    private val staffPostAdapter = StaffPostAdapter()
    private val staffConcatAdapter = ConcatAdapter(staffDegreeAdapter, staffPostAdapter)

    private val noProfileInfoPlaceholderAdapter = NoProfileInfoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        with(viewBinding) {
            val sharedPrefs =
                requireContext().getSharedPreferences("INTIME", Context.MODE_PRIVATE)
            // Reads run off the main thread, and the result is posted back to Main because view
            // changes must happen there; a missing preference key counts as false.
            CoroutineScope(Dispatchers.IO).launch {
                // Remote config is only consulted when the subscription is connected
                val isEasterEggVisible =
                    sharedPrefs.getBoolean(KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED, false) &&
                        Firebase.remoteConfig.getBoolean("IS_EASTER_EGG_ENABLED")

                withContext(Dispatchers.Main) {
                    inTimePlusText.setVisible(isEasterEggVisible)
                    inTimePlusView.setVisible(isEasterEggVisible)
                }
            }

            initTabs()
            initToolbar()
            profileRecycler.addItemDecoration(ProfileDetailsDecoration())
            errorView.setActionClickListener { viewModel.loadUserProfile() }
        }
    }

    /**
     * Applies the visibility to every constraint set of the parent MotionLayout.
     */
    fun View.setVisible(isVisible: Boolean) {
        // The cast requires the view's direct parent to be a MotionLayout; any other parent throws
        // ClassCastException.
        val parent = parent as MotionLayout
        // MotionLayout reapplies its constraint sets during transitions, so a plain visibility
        // change on the view would be overwritten; writing it into each set keeps it.
        parent.constraintSetIds.forEach { constraintSetId ->
            parent.getConstraintSet(constraintSetId)?.apply {
                val visibility = if (isVisible) View.VISIBLE else View.GONE
                setVisibility(id, visibility)
                applyTo(parent)
            }
        }
    }

    private fun initTabs() {
        viewBinding.profileTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The view model receives the zero-based tab index; unselect and reselect are
                // ignored, so tapping the current tab does nothing.
                viewModel.onTabLayoutClicked(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun initToolbar() {
        with(viewBinding.profileMainToolbar) {
            setOnMenuItemClickListener {
                // Returning true consumes the logout item; any other item returns false and is
                // left to default handling.
                if (it.itemId == R.id.itemProfileLogout) {
                    viewModel.onLogoutClicked()
                    return@setOnMenuItemClickListener true
                } else {
                    return@setOnMenuItemClickListener false
                }
            }
            setNavigationOnClickListener { listener.closeScreen() }
        }
    }

    private fun observeData() = with(viewModel) {
        // Only non-null content from contentIfNotHandled is acted on.
        event.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { action -> handleAction(action) }
        }
        state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleAction(action: ProfileDetailsAction) {
        when (action) {
            ProfileDetailsAction.LogoutCompleted -> listener.closeScreen()
        }
    }

    /**
     * Every state emission is applied in full, but a null optional field leaves its previous view
     * content untouched. Content is shown only when isLoading is false and error is null; for
     * example, loading with no error shows only the progress, and an error with loading finished
     * shows only the error view.
     */
    private fun handleState(state: ProfileDetailsState) {
        with(viewBinding) {
            loadingProgress.isVisible = state.isLoading
            errorView.isVisible = state.error != null
            state.error?.let { errorView.handleError(it) }
            contentLayout.isVisible = !state.isLoading && state.error == null

            setProfileHeaderAppearance(isBothRolePossible = state.isBothRolePossible)
            state.userInfo?.let { setProfileHeaderInfo(profile = it) }
            state.staffInfo?.let { setStaffInfo(staffInfo = it) }
            state.userRole?.let { setAdapterByUserRole(userRole = it) }
            state.exams?.let {
                // An empty exams list hides the exams card but still passes the empty list to the
                // adapter.
                examsAdapter.setVisible(it.isNotEmpty())
                examsAdapter.setData(it)
            }
            state.gradesStatistic?.let { gradesAdapter.setData(it) }
            attestationListAdapter.setData(state.attestationListUi)
            // The grades card is hidden whenever isNoMarks is true, even if gradesStatistic was
            // set just above.
            gradesAdapter.setVisible(state.isNoMarks.not())
        }
    }

    /**
     * Returns the image-loading target, or null when the profile has no avatar URL; the caller in
     * handleState ignores the result.
     */
    private fun setProfileHeaderInfo(
        profile: UserProfile
    ): ViewTarget<ImageView, Drawable?>? = with(viewBinding) {
        profileName.text = getString(
            R.string.common_short_name,
            profile.firstName,
            profile.lastName
        )
        return profile.avatarUrl?.let { profileImage.loadImage(it, R.drawable.ic_profile_placeholder) }
    }

    /**
     * When both roles are possible, the Student/Staff tabs are shown on a white toolbar background
     */
    private fun setProfileHeaderAppearance(isBothRolePossible: Boolean) {
        with(viewBinding) {
            // The TabLayout's first child holds the tab views, so hiding it removes the tabs while
            // the TabLayout itself stays in the layout.
            val tabContainer = profileTabLayout.getChildAt(0)
            tabContainer.isVisible = isBothRolePossible

            expandedToolbarBackgroundView.setBackgroundResource(
                if (isBothRolePossible) R.color.base_white else R.drawable.bg_profile_details_expanded_toolbar
            )
        }
    }

    /**
     * Runs on every state that carries a role, mapping each of the three roles to its own adapter.
     */
    private fun setAdapterByUserRole(userRole: UserDetailsRole) {
        viewBinding.profileRecycler.adapter = when (userRole) {
            UserDetailsRole.STUDENT -> studentConcatAdapter
            UserDetailsRole.STAFF -> staffConcatAdapter
            UserDetailsRole.NO_ROLE -> noProfileInfoPlaceholderAdapter
        }
    }

    private fun setStaffInfo(staffInfo: StaffInfo) {
        // The degree card appears only when both degree and rank are present; its data is set
        // either way.
        staffDegreeAdapter.setVisible(staffInfo.degree != null && staffInfo.rank != null)
        staffDegreeAdapter.setData(staffInfo)
        // Posts go through submitList, so the adapter receives the list as a whole.
        staffPostAdapter.submitList(staffInfo.posts)
    }

    /**
     * Host contract; closeScreen serves both the toolbar's navigation button and completion of
     * logout.
     */
    interface ProfileDetailsListener {
        fun closeScreen()
        fun openUserGrades()
        fun openUserExamsInfo(exams: List<ExamInfo>)
        fun openUserEducationNotes()
    }

    companion object {
        /**
         * Built from the class's simple name, which gives "ProfileDetailsFragment".
         */
        val TAG: String = ProfileDetailsFragment::class.java.simpleName
        private const val KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED =
            "KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED"

        /**
         * Takes no arguments; everything the screen shows comes from the view model's state.
         */
        fun newInstance() = ProfileDetailsFragment()
    }
}

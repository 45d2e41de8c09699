/*
 * Shows a student's marks grouped by semester and lets the user switch between credit books. Each
 * state the view model emits updates the chevron, the semester list, the toolbar title, the
 * progress view and the error view together. Tapping the title opens a popup listing the other
 * credit books, and picking one is passed to the view model's onSelectCreditBook. The error view's
 * action reloads marks through the same view model.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.marks

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentStudentMarksBinding
import ru.cydelix.intime.presentation.common.BackPressedListener
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.profile.moreinfo.marks.model.StudentMarksState

class StudentMarksFragment : Fragment(R.layout.fragment_student_marks) {

    private val viewBinding by viewBinding<FragmentStudentMarksBinding>(CreateMethod.BIND)
    private val viewModel: StudentMarksViewModel by viewModel()
    /**
     * Lazy, so the listener is looked up on first access, which is the first navigation tap, not
     * when the fragment is constructed.
     */
    private val listener: BackPressedListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, BackPressedListener::class.java)
    }
    private val semesterAdapter = SemesterAdapter()
    /**
     * Built on first open, once the view exists, because it needs a context and the title view as
     * its anchor. The same menu is reused for every later open of that view, and dropped with it.
     */
    private var popupMenu: PopupMenu? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a menu anchored to the destroyed title view would be reused after the view
        // is recreated.
        popupMenu = null
    }

    private fun initView() {
        with(viewBinding) {
            studentMarksToolbar.setNavigationOnClickListener { listener.onBackPressed() }
            studentMarksRecycler.adapter = semesterAdapter
            studentMarksErrorView.setActionClickListener { viewModel.loadUserMarks() }
            studentMarksToolbarTitle.setOnClickListener { showPopupMenu(viewModel.getOtherCreditBooks()) }
        }
    }

    private fun observeData() {
        // Tied to the view lifecycle, so handleState is not called on a binding after
        // onDestroyView.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: StudentMarksState) {
        with(viewBinding) {
            studentMarksToolbarChevronDown.isVisible = state.isChevronVisible
            semesterAdapter.submitList(state.marks)
            // A null number leaves the previous title text in place instead of clearing it.
            state.creditBookNumber?.let {
                studentMarksToolbarTitle.text = getString(
                    R.string.profile_details_credit_book_number,
                    it
                )
            }
            studentMarksProgressView.isVisible = state.isLoading
            // Visibility and handleError both follow the error field, so a state with no error
            // only hides the view.
            studentMarksErrorView.isVisible = state.error != null
            state.error?.let {
                studentMarksErrorView.handleError(it)
            }
        }
    }

    private fun showPopupMenu(items: List<String>) {
        val popupMenu = popupMenu ?: PopupMenu(
            ContextThemeWrapper(requireContext(), R.style.PopupMenuStyle),
            viewBinding.studentMarksToolbarTitle
        ).also { popupMenu = it }
        with(popupMenu) {
            // Cleared on every open so the items match the list passed in for this tap; without
            // it, two opens with two books each would show four entries.
            menu.clear()
            items.forEach { creditBookNumber ->
                menu.add(
                    getString(
                        R.string.profile_details_credit_book_number,
                        creditBookNumber
                    )
                ).setOnMenuItemClickListener {
                    viewModel.onSelectCreditBook(creditBookNumber)
                    // Returning true marks the click as handled.
                    true
                }
            }
            show()
        }
    }

    companion object {
        val TAG: String = StudentMarksFragment::class.java.simpleName

        fun newInstance() = StudentMarksFragment()
    }

}

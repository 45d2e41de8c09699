/*
 * Shows a read-only list of exams that is passed in when the fragment is created. newInstance
 * stores the list in the arguments, wrapped in ExamListWrapper. Koin reads the wrapper back out as
 * the constructor parameter for StudentExamsViewModel. Once the view exists, the adapter is
 * attached first, and then each state's exams are submitted to it. The toolbar's navigation button
 * hands back handling to a BackPressedListener found through getFragmentListener.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.exams

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentStudentExamsBinding
import ru.cydelix.intime.presentation.common.BackPressedListener
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.profile.model.ExamInfo
import ru.cydelix.intime.presentation.profile.moreinfo.exams.model.ExamListWrapper

internal class StudentExamsFragment : Fragment(R.layout.fragment_student_exams) {
    private val viewBinding: FragmentStudentExamsBinding by viewBinding()
    private val viewModel by viewModel<StudentExamsViewModel> {
        // as? yields null when the argument is missing or has another type, and that null is
        // passed on as the parameter.
        parametersOf(arguments?.get(KEY_EXAMS) as? ExamListWrapper)
    }
    /**
     * The lookup is lazy, so it runs on the first navigation click rather than when the fragment
     * is constructed.
     */
    private val listener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, BackPressedListener::class.java)
    }

    /**
     * The adapter lives as long as the fragment, so it outlasts any view recreation and is
     * reattached in initView.
     */
    private val studentExamsAdapter = StudentExamsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        viewBinding.studentExamsToolbar.setNavigationOnClickListener {
            listener.onBackPressed()
        }
        viewBinding.studentExamsRecycler.adapter = studentExamsAdapter
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed, so the
        // old binding is never touched.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            studentExamsAdapter.submitList(state.exams)
        }
    }

    companion object {
        val TAG: String = StudentExamsFragment::class.java.simpleName

        private const val KEY_EXAMS = "KEY_EXAMS"
        /**
         * Use this factory to build the fragment so that the exam list is placed under KEY_EXAMS,
         * where the viewModel parameter reads it.
         */
        fun newInstance(
            exams: List<ExamInfo>
        ) = StudentExamsFragment().apply {
            arguments = bundleOf(
                KEY_EXAMS to ExamListWrapper(exams)
            )
        }
    }
}

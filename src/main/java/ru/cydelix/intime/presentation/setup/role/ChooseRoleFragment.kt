/*
 * Lets the user pick a role during setup: tapping the student card asks the host to open the
 * faculty chooser, and tapping the teacher card asks it to open the professor chooser. The
 * fragment does no navigation itself; it only calls the ChangeFragmentListener that its host
 * supplies.
 */
package ru.cydelix.intime.presentation.setup.role

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentChooseRoleBinding
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class ChooseRoleFragment : Fragment(R.layout.fragment_choose_role) {

    private val viewBinding: FragmentChooseRoleBinding by viewBinding(FragmentChooseRoleBinding::bind)
    /**
     * Lazy, so the listener lookup runs only when a card is first tapped, after the view exists,
     * and not when the fragment is constructed.
     */
    private val changeFragmentListener: ChangeFragmentListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@ChooseRoleFragment, ChangeFragmentListener::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        viewBinding.studentCardView.setOnClickListener {
            changeFragmentListener.openChooseFacultyFragment()
        }

        viewBinding.teacherCardView.setOnClickListener {
            changeFragmentListener.openChooseProfessorFragment()
        }
    }

    /**
     * Implemented by whoever hosts this fragment; each method replaces this screen with the next
     * setup step.
     */
    interface ChangeFragmentListener {

        fun openChooseFacultyFragment()

        fun openChooseProfessorFragment()
    }

    companion object {

        fun newInstance() = ChooseRoleFragment()
        val TAG: String = ChooseRoleFragment::class.java.simpleName
    }
}

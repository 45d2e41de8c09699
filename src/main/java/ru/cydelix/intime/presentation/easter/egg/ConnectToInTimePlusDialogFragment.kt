/*
 * Shows a full-screen transparent dialog that reports the user's choice to a listener. Tapping the
 * connect area calls onConnect and then dismisses the dialog, while the close button only
 * dismisses it. onHide is sent whenever the fragment detaches, so it follows either path. The
 * listener is looked up once through FragmentListenerExtensions and reused for every later
 * callback.
 */
package ru.cydelix.intime.presentation.easter.egg

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.DialogConnectToIntimePlusBinding
import ru.cydelix.intime.presentation.common.dialog.BaseFullScreenDialogFragment
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions

class ConnectToInTimePlusDialogFragment : BaseFullScreenDialogFragment(R.layout.dialog_connect_to_intime_plus) {

    override val themeRes = R.style.AppMaterialDialog_FullScreen_Transparent

    private val binding: DialogConnectToIntimePlusBinding by viewBinding(CreateMethod.BIND)
    /**
     * Lazy, so the lookup runs at the first click or detach rather than when the fragment is
     * constructed.
     */
    private val fragmentListener: ConnectToInTimePlusListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, ConnectToInTimePlusListener::class.java)
    }

    companion object {

        val TAG: String = ConnectToInTimePlusDialogFragment::class.java.simpleName

        fun create() = ConnectToInTimePlusDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.connectLayout.setOnClickListener {
            // Notifies before dismissing, so the listener runs while the fragment is still
            // attached.
            fragmentListener.onConnect()
            dismiss()
        }
        binding.connectCloseButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener.onHide()
    }

    interface ConnectToInTimePlusListener {
        fun onConnect()
        fun onHide()
    }
}

/*
 * Asks the user to confirm leaving the app for a URL passed in the fragment arguments. create
 * stores the URL, and on view creation the description shows it and the buttons get listeners.
 * Open wraps a browser intent in a chooser and starts it through startActivitySafely. It passes a
 * callback that calls onOpenLinkFailure on the host's OpenLinkListener.
 */
package ru.cydelix.intime.presentation.service.service.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.DialogOpenLinkBinding
import ru.cydelix.intime.presentation.common.dialog.BaseDialogFragment
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.doThenDismiss
import ru.cydelix.intime.presentation.common.extensions.startActivitySafely
import ru.cydelix.intime.presentation.common.utils.IntentUtils

class OpenLinkDialogFragment : BaseDialogFragment(R.layout.dialog_open_link) {

    override val themeRes = R.style.AppMaterialDialog_Transparent

    private val binding: DialogOpenLinkBinding by viewBinding(CreateMethod.BIND)
    /**
     * Lazy, so the arguments are read only after create has set them. The cast fails if the
     * fragment was built without create.
     */
    private val resourceUrl: String by lazy { arguments?.get(KEY_RESOURCE_URL) as String }
    /**
     * Looked up on first use, inside the open button's callback, not when the dialog is built.
     */
    private val fragmentListener: OpenLinkListener by lazy {
        FragmentListenerExtensions.getFragmentListener(this, OpenLinkListener::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        openLinkCancelButton.setOnClickListener { dismiss() }
        openLinkDescriptionTextView.text = getString(R.string.open_link_description, resourceUrl)

        openLinkOpenButton.setOnClickListener {
            doThenDismiss {
                // The chooser lets the user pick among the apps that can handle the browser intent
                // for this URL.
                val chooserIntent = Intent.createChooser(IntentUtils.getBrowserIntent(resourceUrl), "")
                requireContext().startActivitySafely(chooserIntent) {
                    fragmentListener.onOpenLinkFailure()
                }
            }
        }

        openLinkCancelButton.setOnClickListener { dismiss() }
    }

    companion object {
        val TAG: String = OpenLinkDialogFragment::class.java.simpleName
        private const val KEY_RESOURCE_URL = "KEY_RESOURCE_URL"

        fun create(resourceUrl: String): OpenLinkDialogFragment {
            return OpenLinkDialogFragment().apply {
                // Arguments are restored when the fragment is recreated, unlike constructor
                // parameters, so the URL is still present after a configuration change.
                arguments = bundleOf(KEY_RESOURCE_URL to resourceUrl)
            }
        }
    }

    interface OpenLinkListener {
        fun onOpenLinkFailure()
    }
}

/*
 * Shows one service as a web page inside a WebView, with a header image, a title, an info button
 * and a close button. The Service is read from the arguments bundle that newInstance writes, then
 * passed to the ServiceViewModel. The fragment renders each ServiceState and handles one-shot
 * ServiceAction events. Page scripts call the view model through the JavaScript bridge, and
 * results come back as actions such as snackbars, dialogs or a share sheet. Leaving the screen
 * goes through the host's ServiceDetailsListener, while back presses first step back through the
 * WebView history.
 */
package ru.cydelix.intime.presentation.service.service

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.FragmentServiceBinding
import ru.cydelix.intime.presentation.common.BackPressedDispatcherContract
import ru.cydelix.intime.presentation.common.extensions.FragmentListenerExtensions
import ru.cydelix.intime.presentation.common.extensions.loadImage
import ru.cydelix.intime.presentation.common.extensions.showCustomSnack
import ru.cydelix.intime.presentation.common.extensions.showErrorSnack
import ru.cydelix.intime.presentation.common.utils.MimeTypeUtils
import ru.cydelix.intime.presentation.common.utils.SpannableUtils
import ru.cydelix.intime.presentation.service.service.dialogs.OpenLinkDialogFragment
import ru.cydelix.intime.presentation.service.service.dialogs.ServiceInfoBottomSheetDialogFragment
import ru.cydelix.intime.presentation.service.service.dialogs.log.`in`.tsu.account.LogInTsuAccountDialogFragment
import ru.cydelix.intime.presentation.service.service.model.ServiceAction
import ru.cydelix.intime.presentation.service.service.model.ServiceState
import ru.cydelix.intime.presentation.service.service.webview.ServiceWebViewClient
import ru.cydelix.intime.services.ServiceWebAppInterface
import ru.cydelix.intime.services.model.ServiceWebAppMessage
import ru.cydelix.intime.services.model.ServiceWebAppMessageType

class ServiceFragment :
    Fragment(R.layout.fragment_service),
    LogInTsuAccountDialogFragment.LogInTsuAccountListener,
    OpenLinkDialogFragment.OpenLinkListener {

    private val binding: FragmentServiceBinding by viewBinding(FragmentServiceBinding::bind)
    /**
     * Lazy, so the host lookup runs only on first use (in a click handler, a dialog callback or an
     * action), not when the fragment is constructed.
     */
    private val fragmentListener: ServiceDetailsListener by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@ServiceFragment, ServiceDetailsListener::class.java) }
    }
    private val backPressedDispatcherContract: BackPressedDispatcherContract by lazy {
        with(FragmentListenerExtensions) { getFragmentListener(this@ServiceFragment, BackPressedDispatcherContract::class.java) }
    }
    /**
     * The view model receives the Service stored under KEY_SERVICE by newInstance; a fragment
     * created without arguments passes null.
     */
    private val viewModel: ServiceViewModel by viewModel {
        parametersOf(arguments?.get(KEY_SERVICE))
    }

    companion object {
        val TAG: String = ServiceFragment::class.java.simpleName
        private const val KEY_SERVICE = "KEY_SERVICE"

        fun newInstance(service: Service) =
            ServiceFragment().apply {
                arguments =
                    bundleOf(KEY_SERVICE to service)
            }
    }

    interface ServiceDetailsListener {
        fun onCloseClicked()
        fun onCloseWithShowingSnackbar(error: Throwable)
        fun onStartLoginScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    /**
     * Runs on every return to the foreground, including after the share chooser started in
     * openShareSheet is closed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Dialog listener callbacks are routed to the host listener unchanged.
     */
    override fun onStartLoginScreen() {
        fragmentListener.onStartLoginScreen()
    }

    override fun onCloseClick() {
        fragmentListener.onCloseClicked()
    }

    /**
     * The screen stays open when a link cannot be opened; only an error snackbar is shown.
     */
    override fun onOpenLinkFailure() {
        showErrorSnack(getString(R.string.open_link_error_cannot_open_a_link))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() = with(binding) {
        // Clips the loaded avatar to the view's outline shape.
        serviceImageView.clipToOutline = true
        serviceInfoButton.setOnClickListener { viewModel.onServiceInfoClick() }
        serviceCloseButton.setOnClickListener {
            fragmentListener.onCloseClicked()
        }
        // JavaScript is needed for the page to call the bridge; file and content access are off,
        // so page scripts cannot read local files or content providers through the WebView.
        serviceWebView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        val serviceWebAppInterface =
            ServiceWebAppInterface(
                onShowNotification = { viewModel.onShowNotification(message = it) },
                onOpenUrl = { viewModel.onOpenUrl(url = it) },
                onShare = { viewModel.onShare(shareData = it) }
            )
        // Page scripts see this object as AndroidBridge; each callback passes its argument to the
        // view model, which decides which action to emit.
        serviceWebView.addJavascriptInterface(serviceWebAppInterface, "AndroidBridge")

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        backPressedDispatcherContract.dispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Pages visited inside the WebView are stepped back through first; only
                        // with no history left is this fragment popped from the parent's back
                        // stack.
                        if (serviceWebView.canGoBack()) {
                            serviceWebView.goBack()
                        } else {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            )
    }

    private fun observeData() = with(viewModel) {
        state.observe(viewLifecycleOwner) { handleState(it) }
        // An action already handled yields null from contentIfNotHandled and is skipped, so
        // redelivery to a new observer does not reopen a dialog or repeat a snackbar.
        event.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { handleAction(it) }
        }
    }

    private fun handleState(state: ServiceState) = with(binding) {
        loadingGroup.isVisible = state.isLoading
        serviceImageView.loadImage(
            url = state.service.avatarUrl,
            placeholderRes = R.drawable.ic_tsu_logo_without_text
        )
        serviceTitleTextView.text = state.service.title
        // The page loads only while the state is loading and has a launch URL, so later states
        // that are not loading leave the page alone. The client is installed before loadUrl so
        // that its finish and error callbacks report this load to the view model.
        if (state.serviceLaunchUrl != null && state.isLoading) {
            serviceWebView.webViewClient = ServiceWebViewClient(
                onPageFinished = { viewModel.onPageLoaded() },
                onReceivedError = { viewModel.onPageLoadingErrorOccurred(it) }
            )
            serviceWebView.loadUrl(state.serviceLaunchUrl)
        }
    }

    private fun handleAction(action: ServiceAction) {
        when (action) {
            is ServiceAction.OpenServiceInfo -> {
                // Dialogs go into the child fragment manager, so they belong to this fragment
                // rather than to the activity.
                ServiceInfoBottomSheetDialogFragment.newInstance(action.service)
                    .show(childFragmentManager, ServiceInfoBottomSheetDialogFragment.TAG)
            }
            is ServiceAction.CloseScreenWithSnackbar ->
                fragmentListener.onCloseWithShowingSnackbar(action.error)

            is ServiceAction.ShowOpenLinkDialog ->
                OpenLinkDialogFragment.create(action.url).show(
                    childFragmentManager,
                    OpenLinkDialogFragment.TAG
                )
            is ServiceAction.ShowSnackbar -> showSnackbar(action.message)
            is ServiceAction.ShowErrorSnackbar -> showErrorSnack(action.messageRes)
            is ServiceAction.ShowLogInTsuAccountDialog -> {
                LogInTsuAccountDialogFragment.create().show(
                    childFragmentManager,
                    LogInTsuAccountDialogFragment.TAG
                )
            }
            is ServiceAction.DataHasSaved -> openShareSheet(action.text, action.filePaths)
        }
    }

    private fun openShareSheet(text: String?, filePaths: List<File>) {
        val uris: List<Uri> = filePaths.mapNotNull { path ->
            FileProvider.getUriForFile(
                requireContext(),
                "com.tsu.InTime.provider",
                path
            )
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
            putExtra(Intent.EXTRA_TEXT, text)
            // Narrow the chooser to image apps only when there are files and every one is an image
            val isImages = uris.isNotEmpty() && uris.all { uri -> MimeTypeUtils.isMimeTypeOfUriASubtypeOfImage(uri) }
            type = if (isImages) "image/*" else "*/*"
            // Gives the chosen app temporary read access to the content URIs; without it that app
            // could not open the shared files.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // A null title leaves the system's default chooser heading.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun showSnackbar(message: ServiceWebAppMessage) {
        // A newline is added only when both parts are present: title "Saved" with message "Done"
        // gives "Saved\nDone", and a message alone gives just "Done".
        val simpleMessage = buildString {
            if (message.title != null) {
                append(message.title)
            }
            if (message.title != null && message.message != null) {
                append('\n')
            }
            if (message.message != null) {
                append(message.message)
            }
        }
        // Only the title substring is made bold; with a null title the list is empty and no text
        // is bold.
        val spannableMessage =
            SpannableUtils.changeTypefaceOfSubstring(Typeface.BOLD, simpleMessage, listOfNotNull(message.title))
        // The background colour depends on the message type, and the text is white for every type.
        val backgroundColorResId: Int = when (message.type) {
            ServiceWebAppMessageType.SUCCESS -> R.color.accent_green
            ServiceWebAppMessageType.ERROR -> R.color.accent_red
            ServiceWebAppMessageType.WARNING -> R.color.accent_yellow
            ServiceWebAppMessageType.INFO -> R.color.accent
        }
        showCustomSnack(spannableMessage, backgroundColorResId, R.color.base_white)
    }
}

package ru.cydelix.intime.presentation.service.service.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ServiceWebViewClient(
    private val onPageFinished: () -> Unit,
    private val onReceivedError: (error: String?) -> Unit
) : WebViewClient() {

    // Every navigation of the service's page loads in the WebView, so Back can walk its history
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only a failed page closes the service; a failed image, script or other sub-resource
        // does not. Passes null when the error or its description is absent.
        if (request?.isForMainFrame == true) onReceivedError.invoke(error?.description?.toString())
    }
}

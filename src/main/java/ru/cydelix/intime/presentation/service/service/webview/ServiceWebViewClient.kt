package ru.cydelix.intime.presentation.service.service.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ServiceWebViewClient(
    private val onPageFinished: () -> Unit,
    private val onReceivedError: (error: String?) -> Unit
) : WebViewClient() {

    /**
     * Set by the first navigation and never reset, so one client instance lets exactly one page
     * load through.
     */
    private var isFirstPageOverridden = false

    // Only the first navigation is loaded in the WebView; all later ones are blocked
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val wasOverridden = isFirstPageOverridden
        isFirstPageOverridden = true
        return wasOverridden
    }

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
        // Passes null when the error or its description is absent.
        onReceivedError.invoke(error?.description?.toString())
    }
}

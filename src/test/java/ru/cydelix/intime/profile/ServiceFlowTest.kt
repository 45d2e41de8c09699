/*
 * Drives the services screen end to end under Robolectric. Each test launches ServiceActivity, or
 * reaches it from the OptionsActivity menu, waits for the list, opens a service by its title and
 * then works on the service fragment, its WebView and the JavaScript bridge. The shadow WebView
 * never finishes a load, so awaitPage waits for the launch URL to be recorded and then calls the
 * client's onPageFinished itself. Dialogs are looked up by tag in the service fragment's child
 * fragment manager. Intents the app starts are read back with nextStarted, and the shadow package
 * manager decides whether a link can be resolved.
 */
package ru.cydelix.intime.profile

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.user.session.model.Session
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.login.LoginActivity
import ru.cydelix.intime.presentation.options.OptionsActivity
import ru.cydelix.intime.presentation.service.ServiceActivity
import ru.cydelix.intime.presentation.service.service.ServiceFragment
import ru.cydelix.intime.presentation.service.service.dialogs.OpenLinkDialogFragment
import ru.cydelix.intime.presentation.service.service.dialogs.ServiceInfoBottomSheetDialogFragment
import ru.cydelix.intime.presentation.service.service.dialogs.log.`in`.tsu.account.LogInTsuAccountDialogFragment
import ru.cydelix.intime.services.ServiceWebAppInterface
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ServiceFlowTest : ProfileServicesTest() {

    /**
     * Null once the service fragment is closed; the tests use this to check that the close button
     * and back removed it.
     */
    private fun FragmentActivity.service() = supportFragmentManager.findFragmentByTag(ServiceFragment.TAG)

    /**
     * Dialogs are looked up in the service fragment's child manager, so this is null both after a
     * dismiss and when no service is open at all.
     */
    private fun FragmentActivity.dialog(tag: String) =
        service()?.childFragmentManager?.findFragmentByTag(tag) as DialogFragment?

    private fun Activity.page() = window.decorView

    /**
     * Returns the controller rather than the activity so that a test can later pause and resume
     * it.
     */
    private fun openServices(): ActivityController<ServiceActivity> {
        val services = launch(ServiceActivity::class.java, ServiceActivity.createIntent(app))
        awaitMain { services.get().page().showsList(R.id.servicesRecyclerView) }
        return services
    }

    /**
     * Clicks the first laid-out row whose texts contain the title; if no row matches, first throws
     * and the test fails.
     */
    private fun Activity.openService(title: String) =
        findViewById<RecyclerView>(R.id.servicesRecyclerView).children.first { title in it.texts() }.performClick()

    /** The service's WebView once the launch URL is in it, as the page has finished loading. */
    private fun Activity.awaitPage(): WebView {
        // lastLoadedUrl becomes non-null only once the fragment has called loadUrl, so this waits
        // for the launch URL to be fetched and handed to the WebView.
        awaitMain { findViewById<WebView>(R.id.serviceWebView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = findViewById<WebView>(R.id.serviceWebView)
        // Without this call the progress view would never hide, because nothing else reports the
        // page as finished.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        awaitMain { !page().shows(R.id.progressView) }
        return web
    }

    /**
     * The cast assumes the fragment registered a ServiceWebAppInterface under this exact name; a
     * different name gives null and the cast fails.
     */
    private val WebView.bridge get() = shadowOf(this).getJavascriptInterface("AndroidBridge") as ServiceWebAppInterface

    /**
     * A fake request in which hasGesture follows mainFrame, so a main-frame request looks like a
     * tapped link. It is always a GET with no headers and never a redirect.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = mainFrame
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Uses ERROR_CONNECT as its code; the description is what the main-frame error test expects to
     * see in the snackbar.
     */
    private fun error(description: String) = object : WebResourceError() {
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
        override fun getDescription() = description
    }

    /**
     * Compares the whole snackbar text, so a notification with a title must match the title, a
     * newline and the message.
     */
    private fun Activity.awaitSnackbar(text: String) = awaitMain {
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == text
    }

    /** The device's share sheet and browser, which the app resolves before opening a link. */
    private fun installDeviceApps() = shadowOf(app.packageManager).apply {
        // Registers only a chooser under the system package, with an ACTION_CHOOSER filter in the
        // default category, so that the app's resolve check before opening a link succeeds.
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        addActivityIfNotPresent(chooser)
        addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun theServicesListFromTheMenuOpensAServiceAndGoesBack() {
        // Starts from the options menu so that the services entry there is covered as well.
        val menu = launch(OptionsActivity::class.java).get()
        awaitMain { menu.page().showsList(R.id.recView) }
        // The click goes to the menuItem view inside the row, not to the row itself.
        menu.findViewById<RecyclerView>(R.id.recView).children.first { "Services" in it.texts() }
            .findViewById<View>(R.id.menuItem).performClick()
        // Robolectric records the started intent but does not launch it, so the test launches
        // ServiceActivity with it by hand.
        val services = launch(ServiceActivity::class.java, nextStarted(menu)).get()
        awaitMain { services.page().showsList(R.id.servicesRecyclerView) }
        assertTrue(
            services.page().texts().containsAll(
                listOf("Библиотека", "Поиск книг в каталоге и продление выданных изданий", "Общежитие")
            )
        )

        services.openService("Библиотека")
        awaitMain { services.service()?.isResumed == true }
        assertEquals("Библиотека", services.findViewById<TextView>(R.id.serviceTitleTextView).text.toString())
        services.findViewById<View>(R.id.serviceCloseButton).performClick()
        // Closing removes the fragment, and the list shows again in the same activity.
        awaitMain { services.service() == null && services.page().showsList(R.id.servicesRecyclerView) }

        // The list is the activity's first screen, so the toolbar's navigation button finishes the
        // activity.
        services.findViewById<androidx.appcompat.widget.Toolbar>(R.id.serviceListToolbar).clickNavigation()
        assertTrue(services.isFinishing)
    }

    @Test
    fun aServiceLoadsItsLaunchUrlShowsItsInfoAndBackWalksThePageHistoryFirst() {
        val services = openServices().get()
        services.openService("Библиотека")
        // The progress view is checked while the launch URL is still being fetched.
        awaitMain { services.page().shows(R.id.progressView) }
        val web = services.awaitPage()
        val launchUrl = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/apps/library/", launchUrl.path)
        // account is present but empty here, and locale is en.
        assertEquals(listOf("", "en"), listOf(launchUrl.getQueryParameter("account"), launchUrl.getQueryParameter("locale")))

        services.findViewById<View>(R.id.serviceInfoButton).performClick()
        awaitMain { services.dialog(ServiceInfoBottomSheetDialogFragment.TAG)?.dialog?.isShowing == true }
        val info = services.dialog(ServiceInfoBottomSheetDialogFragment.TAG)!!
        assertTrue(info.requireView().texts().containsAll(listOf("Библиотека", "Поиск книг в каталоге и продление выданных изданий")))
        info.requireView().findViewById<View>(R.id.serviceInfoCloseButton).performClick()
        awaitMain { services.dialog(ServiceInfoBottomSheetDialogFragment.TAG) == null }

        // Each link the page follows loads in the WebView itself, which keeps them in its history.
        val client = shadowOf(web).webViewClient
        // The shadow keeps no history of its own loads, so the launch URL and each followed link
        // are pushed by hand to give back something to walk.
        shadowOf(web).pushEntryToHistory(launchUrl.toString())
        for (path in listOf("catalog", "loans")) {
            val link = launchUrl.buildUpon().path("/apps/library/$path").build().toString()
            // false means the WebView loads the link itself rather than the app handing it
            // elsewhere.
            assertFalse(client.shouldOverrideUrlLoading(web, request(link, mainFrame = true)))
            shadowOf(web).pushEntryToHistory(link)
        }
        services.onBackPressedDispatcher.onBackPressed()
        services.onBackPressedDispatcher.onBackPressed()
        // A condition that is always true only lets queued main-looper work run before the counts
        // are read.
        awaitMain { true }
        // Two entries lie past the launch page, so the first two backs go back in the page and the
        // fragment stays.
        assertEquals(2, shadowOf(web).goBackInvocations)
        assertNotNull(services.service())
        services.onBackPressedDispatcher.onBackPressed()
        // With no page history left, the third back closes the service and the list returns.
        awaitMain { services.service() == null && services.page().showsList(R.id.servicesRecyclerView) }
    }

    /**
     * The dormitory service needs the account, so a guest session makes it ask the user to log in
     * first.
     */
    @Test
    fun aServiceNeedingTheAccountAsksToLogInAndLaunchesWithIt() {
        // A guest, as after setup without the account.
        runBlocking { koin<SessionDataSource>().createSession(Session.create()) }
        val services = openServices().get()
        // Cancelled first, then OK: each run checks the dialog and the login start again, and the
        // cancel run must leave no service open.
        for (result in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            services.openService("Общежитие")
            awaitMain { services.dialog(LogInTsuAccountDialogFragment.TAG)?.view != null }
            services.dialog(LogInTsuAccountDialogFragment.TAG)!!.requireView().findViewById<View>(R.id.logInLayout).performClick()
            // nextStarted must return the LoginActivity intent, started with the state that marks
            // a login for a service.
            val login = nextStarted(services)!!
            assertEquals(LoginActivity::class.java.name, login.component?.className)
            assertEquals("SERVICE_AUTHORIZATION", login.extras?.get("KEY_SCREEN_START_STATE").toString())
            if (result == Activity.RESULT_CANCELED) {
                shadowOf(services).receiveResult(login, result, null)
                // A cancelled login closes the service fragment instead of leaving it open without
                // an account.
                awaitMain { services.service() == null }
            } else {
                // The login screen signs in; the profile is not stored yet, so the service fetches it.
                logIn(storeProfile = false)
                // An OK result with an empty Intent is enough; the service reads the new session
                // itself rather than data from the result.
                shadowOf(services).receiveResult(login, result, Intent())
            }
        }
        // The page loads only after the profile fetch, and its account parameter now carries the
        // signed-in account.
        val launchUrl = Uri.parse(shadowOf(services.awaitPage()).lastLoadedUrl)
        assertEquals("/apps/dormitory/", launchUrl.path)
        assertEquals("acc-100234", launchUrl.getQueryParameter("account"))
        assertNull(services.dialog(LogInTsuAccountDialogFragment.TAG))

        // Signed in, the service opens at once.
        services.onBackPressedDispatcher.onBackPressed()
        // Closing the service with back lets the next open check the signed-in path.
        awaitMain { services.service() == null }
        services.openService("Общежитие")
        services.awaitPage()
        // With a session present, no login dialog appears before the page.
        assertNull(services.dialog(LogInTsuAccountDialogFragment.TAG))
    }

    @Test
    fun theBridgeShowsNotificationsAndOpensLinksThroughTheDialog() {
        val services = openServices().get()
        services.openService("Библиотека")
        val bridge = services.awaitPage().bridge

        // With a title, the snackbar shows the title and the message on two lines.
        bridge.IntimeShowNotification("""{"title":"Done","message":"Your request was sent","type":"success"}""")
        services.awaitSnackbar("Done\nYour request was sent")
        // A null title leaves only the message in the snackbar.
        bridge.IntimeShowNotification("""{"title":null,"message":"Closes at 18:00","type":"warning"}""")
        services.awaitSnackbar("Closes at 18:00")

        // Without an app to open it, the link fails with a snackbar.
        bridge.IntimeOpenURL("""{"url":"https://example.org/catalog"}""")
        awaitMain { services.dialog(OpenLinkDialogFragment.TAG)?.view != null }
        val dialog = services.dialog(OpenLinkDialogFragment.TAG)!!.requireView()
        // The dialog shows the URL at the end of one of its texts, after whatever label comes
        // before it.
        assertTrue(dialog.texts().any { it.endsWith("https://example.org/catalog") })
        dialog.findViewById<View>(R.id.openLinkOpenButton).performClick()
        // Nothing in the package manager can handle the intent yet, so the open button shows a
        // snackbar and starts nothing.
        services.awaitSnackbar("Could not open the link")
        assertNull(nextStarted(services))

        installDeviceApps()
        bridge.IntimeOpenURL("""{"url":"https://example.org/catalog"}""")
        awaitMain { services.dialog(OpenLinkDialogFragment.TAG)?.view != null }
        // After installDeviceApps, the same button resolves and starts the chooser.
        services.dialog(OpenLinkDialogFragment.TAG)!!.requireView().findViewById<View>(R.id.openLinkOpenButton).performClick()
        val chooser = nextStarted(services)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val open = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps an ACTION_VIEW intent for the exact URL the page sent.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.org/catalog"), open.action to open.data)
        // A successful open dismisses the dialog.
        awaitMain { services.dialog(OpenLinkDialogFragment.TAG) == null }
    }

    @Test
    fun theBridgeSharesFilesOrTextThroughTheFileProviderAndDropsTheFilesOnReturn() {
        // Robolectric's MimeTypeMap starts empty, so png must be mapped by hand for the shared
        // files to get an image type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val controller = openServices()
        val services = controller.get()
        services.openService("Библиотека")
        val web = services.awaitPage()
        // The attachments are served from /static/ on the same host as the launch URL, with the
        // query dropped.
        val root = Uri.parse(shadowOf(web).lastLoadedUrl).buildUpon().path("/static/").clearQuery().build().toString()

        // Two png attachments are downloaded and shared together.
        web.bridge.IntimeShare("""{"attachments":["${root}icon-7A5CC9.png","${root}icon-E08A2C.png"]}""")
        var chooser: Intent? = null
        // The files are fetched before the chooser starts, so the test polls. The elvis keeps the
        // intent once it is found, because nextStarted removes each intent it returns.
        awaitMain { chooser ?: nextStarted(services).also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Several image files go out as ACTION_SEND_MULTIPLE with the wildcard image type.
        assertEquals(Intent.ACTION_SEND_MULTIPLE to "image/*", send.action to send.type)
        // Without the read grant, the receiving app could not open the content URIs.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION")
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Each attachment is exposed through the app's FileProvider authority, not as a file URI.
        assertEquals(listOf("com.tsu.InTime.provider", "com.tsu.InTime.provider"), uris.map { it.authority })
        // The last segment of each content URI names a file in the cache directory, and each one
        // must already hold the downloaded bytes.
        val files = uris.map { File(app.cacheDir, it.lastPathSegment!!) }
        assertTrue(files.all { it.length() > 0 })

        // Pausing and resuming stands in for coming back from the share sheet, which is when the
        // shared files are deleted.
        controller.pause().resume()
        awaitMain { files.none { it.exists() } }

        // Text alone is shared with the any type and the text in EXTRA_TEXT.
        web.bridge.IntimeShare("""{"text":"A book for you"}""")
        chooser = null
        awaitMain { chooser ?: nextStarted(services).also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("A book for you" to "*/*", text.getStringExtra(Intent.EXTRA_TEXT) to text.type)

        // Blank text counts as nothing to share and gives a snackbar instead of a chooser.
        web.bridge.IntimeShare("""{"text":" "}""")
        services.awaitSnackbar("Could not share the data")
        // Eleven attachments together with text start no chooser at all.
        val tooMany = (1..11).joinToString(",") { "\"${root}icon-7A5CC9.png\"" }
        web.bridge.IntimeShare("""{"text":"Books","attachments":[$tooMany]}""")
        awaitMain { true }
        assertNull(nextStarted(services))
    }

    @Test
    fun failuresShowTheListErrorAndCloseTheServiceWithASnackbar() {
        // With useOwnServer before startOwnServer, the first list load fails and the list's error
        // view shows.
        useOwnServer()
        val services = launch(ServiceActivity::class.java, ServiceActivity.createIntent(app)).get()
        awaitMain { services.page().shows(R.id.servicesErrorView) }
        startOwnServer()
        // Once the server runs, the error view's action button reloads the list and the error view
        // goes away.
        services.findViewById<View>(R.id.servicesErrorView).findViewById<View>(R.id.errorActionButton).performClick()
        awaitMain { services.page().showsList(R.id.servicesRecyclerView) }
        assertFalse(services.page().shows(R.id.servicesErrorView))

        services.openService("Библиотека")
        val web = services.awaitPage()
        val client = shadowOf(web).webViewClient
        val url = shadowOf(web).lastLoadedUrl
        // A failed subresource, with mainFrame false, is ignored and the service stays open.
        client.onReceivedError(web, request("${url}missing.png", mainFrame = false), error("net::ERR_FAILED"))
        awaitMain { true }
        assertNotNull(services.service())
        // A failed main-frame load closes the service and shows the error's description in a
        // snackbar.
        client.onReceivedError(web, request(url, mainFrame = true), error("net::ERR_CONNECTION_RESET"))
        services.awaitSnackbar("net::ERR_CONNECTION_RESET")
        awaitMain { services.service() == null }

        // The launch URL cannot be had: the service closes again.
        stopOwnServer()
        services.openService("Библиотека")
        awaitMain {
            services.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.startsWith("Failed to connect") == true
        }
        awaitMain { services.service() == null }
    }
}

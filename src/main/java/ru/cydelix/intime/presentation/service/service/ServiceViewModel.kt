/*
 * Runs the screen that hosts a service web app. On creation it either requests the service launch
 * URL at once or, for services that need a TSU account, first waits for a login and a user profile
 * and then puts the account id into the launch request. Callbacks from the web page (links,
 * shares, notifications, load results) become one-off ServiceAction events or ServiceState
 * changes. Attachments from shares are downloaded to files kept in filesToShare and deleted on the
 * next onResume. Any failure in the launch chain posts CloseScreenWithSnackbar.
 */
package ru.cydelix.intime.presentation.service.service

import android.app.Application

import androidx.lifecycle.viewModelScope

import java.io.File
import java.net.URL
import java.util.Locale

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

import ru.cydelix.domain.file.DeleteFilesUseCase
import ru.cydelix.domain.file.GetFilesFromUrlsUseCase
import ru.cydelix.domain.service.GetServiceLaunchUrlUseCase
import ru.cydelix.domain.service.model.GetServiceLaunchUrlParams
import ru.cydelix.domain.service.model.Service
import ru.cydelix.domain.service.model.ServiceLaunchRequest
import ru.cydelix.domain.service.model.ServiceLocale
import ru.cydelix.domain.user.ObserveUserProfileUseCase
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCase
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.StateAndroidViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.service.service.model.ServiceAction
import ru.cydelix.intime.presentation.service.service.model.ServiceState
import ru.cydelix.intime.services.model.ServiceWebAppMessage
import ru.cydelix.intime.services.model.ServiceWebAppShareData

/**
 * Loading starts in init, so the injected service decides once which launch path runs for the life
 * of the model.
 */
class ServiceViewModel(
    app: Application,
    private val getServiceLaunchUrlUseCase: GetServiceLaunchUrlUseCase,
    private val observeIsLoggedInUseCase: ObserveIsLoggedInUseCase,
    private val observeUserProfileUseCase: ObserveUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val getFilesFromUrlsUseCase: GetFilesFromUrlsUseCase,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val service: Service,
) : StateAndroidViewModel<ServiceState, ServiceAction>(
    app,
    defaultState = ServiceState(service = service, isLoading = true, serviceLaunchUrl = null),
) {

    /**
     * Holds files handed out for shares since the last resume; they are deleted only in onResume, after the
     * share target returns.
     */
    private var filesToShare = emptyList<File>()

    init {
        // Services that need a TSU account wait for the login flow, and the launch URL is fetched
        // only after the login and profile checks; others fetch with a null account id.
        if (service.isTsuAccountRequired) {
            handleTsuAccountRequired()
        } else {
            fetchServiceLaunchUrl(tsuAccountId = null)
        }
    }

    fun onOpenUrl(url: String) =
        _event.postEvent(ServiceAction.ShowOpenLinkDialog(url = url))

    fun onResume() {
        viewModelScope.launch {
            // A failed delete is swallowed and the list is still cleared, so those files are no
            // longer tracked.
            runCatching { deleteFilesUseCase(filesToShare) }
            filesToShare = emptyList()
        }
    }

    @Suppress("ParameterWrapping")
    fun onShare(shareData: ServiceWebAppShareData) {
        viewModelScope.launch {
            runCatching {
                // A failed require, a malformed URL or a download error all reach onFailure and
                // show the same share error snackbar.
                require(shareData.isNotEmpty()) { "All data to share are equal null or empty" }
                // Uses MAX_ATTACHMENTS_COUNT: 10 attachments pass and 11 fail.
                require(shareData.attachments.count() <= MAX_ATTACHMENTS_COUNT) {
                    "The number of attachments is more than $MAX_ATTACHMENTS_COUNT"
                }
                // The URL constructor throws on a malformed string, and runCatching catches it.
                val attachmentUrls = shareData.attachments.map(::URL)
                // Adds to any earlier list so that all of its files are deleted in onResume.
                val files = getFilesFromUrlsUseCase(attachmentUrls)
                filesToShare = filesToShare + files
                _event.postEvent(
                    ServiceAction.DataHasSaved(
                        text = shareData.text,
                        filePaths = files,
                    ),
                )
            }.onFailure {
                _event.postEvent(
                    ServiceAction.ShowErrorSnackbar(
                        messageRes = R.string.service_details_error_cannot_share_data,
                    ),
                )
            }
        }
    }

    fun onShowNotification(message: ServiceWebAppMessage) {
        // A message with a null title and a null message shows no snackbar.
        if (message.title != null || message.message != null) {
            _event.postEvent(ServiceAction.ShowSnackbar(message))
        }
    }

    fun onServiceInfoClick() =
        _event.postEvent(ServiceAction.OpenServiceInfo(service = service))

    /**
     * isLoading is set to false only here and is never set back to true.
     */
    fun onPageLoaded() = updateState { copy(isLoading = false) }

    /**
     * A null description gives an Exception whose message is null.
     */
    fun onPageLoadingErrorOccurred(errorDescription: String?) =
        _event.postEvent(
            ServiceAction.CloseScreenWithSnackbar(
                Exception(errorDescription),
            ),
        )

    private fun handleTsuAccountRequired() {
        viewModelScope.launch {
            // A login rewrites the session table more than once; only a change of state counts,
            // so the login dialog is asked for once.
            observeIsLoggedInUseCase()
                .distinctUntilChanged()
                .collect { result ->
                    result.onSuccess { isLoggedIn ->
                        when (isLoggedIn) {
                            true -> fetchServiceLaunchUrlWithTsuAccountId()
                            false -> _event.postEvent(
                                ServiceAction.ShowLogInTsuAccountDialog,
                            )

                            // A null login state posts no event and keeps waiting for the next
                            // distinct value.
                            null -> Unit
                        }
                    }
                    result.onFailure {
                        _event.postEvent(ServiceAction.CloseScreenWithSnackbar(it))
                    }
                }
        }
    }

    /**
     * Each profile emission is handled in turn: a null profile starts a profile save, and a
     * non-null one starts a new launch URL request with its tsuAccountId.
     */
    private suspend fun fetchServiceLaunchUrlWithTsuAccountId() =
        observeUserProfileUseCase()
            .collect { result ->
                result.onSuccess { userProfile ->
                    when (userProfile) {
                        null -> saveUserProfile()
                        else -> fetchServiceLaunchUrl(
                            tsuAccountId = userProfile.tsuAccountId,
                        )
                    }
                }
                result.onFailure {
                    _event.postEvent(ServiceAction.CloseScreenWithSnackbar(error = it))
                }
            }

    /**
     * single() expects exactly one emission and throws if the flow is empty or emits more. A
     * successful result is ignored, and only a failure closes the screen.
     */
    private suspend fun saveUserProfile() {
        updateUserProfileUseCase()
            .single()
            .onFailure {
                _event.postEvent(ServiceAction.CloseScreenWithSnackbar(it))
            }
    }

    /**
     * Runs in its own coroutine, so callers inside collect blocks go on at once.
     */
    private fun fetchServiceLaunchUrl(tsuAccountId: String?) {
        viewModelScope.launch {
            val serviceId = service.id
            // The locale is the system language in upper case. For example, "ru" becomes "RU",
            // which matches ServiceLocale.RU, while "de" becomes "DE" and falls back to
            // ServiceLocale.EN.
            getServiceLaunchUrlUseCase(
                param = GetServiceLaunchUrlParams(
                    serviceId = serviceId,
                    serviceLaunchRequest = ServiceLaunchRequest(
                        tsuAccountId = tsuAccountId,
                        mobileAppVersion = "3.5.1",
                        mobileAppPlatform = getApplication<Application>()
                            .applicationContext.getString(R.string.common_android),
                        locale = Locale.getDefault()
                            .language
                            .uppercase()
                            .takeIf { it == ServiceLocale.RU.name }
                            ?.let { ServiceLocale.RU }
                            ?: ServiceLocale.EN,
                    ),
                ),
            ).collect { result ->
                result.onSuccess { launchResponse ->
                    updateState { copy(serviceLaunchUrl = launchResponse.launchUrl) }
                }
                // Any error from the launch request closes the screen with a snackbar.
                result.onFailure {
                    _event.postEvent(ServiceAction.CloseScreenWithSnackbar(it))
                }
            }
        }
    }

    private fun updateState(transform: ServiceState.() -> ServiceState) {
        // If the state holds no value, the update is dropped without notice.
        val value = _state.value ?: return
        _state.value = value.transform()
    }

    private companion object {
        /**
         * At warning level, every use of the constant is flagged at compile time but still builds.
         */
        @Deprecated(
            message = "Данное ограничение накладывается веб-частью Telegram",
            level = DeprecationLevel.WARNING,
        )
        /**
         * The share limit that onShare checks.
         */
        const val MAX_ATTACHMENTS_COUNT = 10
    }
}

/*
 * Gathers a user's feedback text, adds device, app, time-zone, user and main-schedule details, and
 * sends it through the send-feedback use case. The outcome comes back to the screen as one-off
 * events. Construction starts two coroutines that load the user profile and main schedule unit
 * into fields. buildFeedback reads those fields when sending, so anything not yet loaded appears
 * as a null value. All work runs in viewModelScope and is cancelled with the view model.
 */
package ru.cydelix.intime.presentation.options.feedback

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.feedback.SendFeedbackUseCase
import ru.cydelix.domain.feedback.model.Feedback
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.GetMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.GetUserProfileLightUseCase
import ru.cydelix.domain.user.model.profile.UserProfileLight
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.StateAndroidViewModel
import ru.cydelix.intime.presentation.common.extensions.postEvent
import ru.cydelix.intime.presentation.options.feedback.model.FeedbackAction

class FeedbackViewModel(app: Application,
                        private val sendFeedbackUseCase: SendFeedbackUseCase,
                        private val getUserProfileLightUseCase: GetUserProfileLightUseCase,
                        private val getMainUserScheduleUnitUseCase: GetMainUserScheduleUnitUseCase
) : StateAndroidViewModel<Unit, FeedbackAction>(app) {
    /**
     * Application context used for every string lookup; it lives as long as the process, so
     * holding it here does not tie the view model to a screen.
     */
    private val context: Context by lazy { getApplication<Application>() }

    /**
     * Filled by getUserProfile and getMainScheduleUnit; both stay null until their coroutine
     * finishes, and buildFeedback reads them only through safe calls.
     */
    private var userProfile: UserProfileLight? = null
    private var mainScheduleUnit: ScheduleUnit? = null

    init {
        getUserProfile()
        getMainScheduleUnit()
    }

    /**
     * A Result is either a success or a failure, so each emission posts exactly one of the two
     * events; a flow that emits several results posts one event per result.
     */
    fun onSendFeedbackClicked(feedbackText: String) {
        viewModelScope.launch {
            val feedback = buildFeedback(feedbackText)

            sendFeedbackUseCase.invoke(feedback).collect {
                if (it.isSuccess) {
                    _event.postEvent(FeedbackAction.FeedbackSentSuccessfully)
                }

                if (it.exceptionOrNull() != null) {
                    _event.postEvent(FeedbackAction.ErrorOccurred)
                }
            }
        }
    }

    private fun getUserProfile() {
        viewModelScope.launch {
            userProfile = getUserProfileLightUseCase.invoke()
        }
    }

    private fun getMainScheduleUnit() {
        viewModelScope.launch {
            mainScheduleUnit = getMainUserScheduleUnitUseCase.invoke()
        }
    }

    /**
     * Keys are localized titles. The map is mutable so group schedules can add two entries: a
     * GROUP unit adds faculty from secondaryUnitName and group from primaryUnitName, giving eleven
     * entries instead of nine.
     */
    private fun buildFeedback(text: String): Feedback {
        val info = mutableMapOf(
            getString(R.string.feedback_platform_title) to getString(R.string.common_android),
            getString(R.string.feedback_os_version_title) to getOsVersionInfo(),
            getString(R.string.feedback_application_version_title) to "3.5.1",
            getString(R.string.feedback_device_model_title) to getDeviceInfo(),
            getString(R.string.feedback_time_zone_title) to getTimeZoneInfo(),
            getString(R.string.feedback_tsu_account_id_title) to userProfile?.tsuAccountId,
            getString(R.string.feedback_full_name_title) to userProfile?.fullName,
            getString(R.string.feedback_schedule_id_title) to mainScheduleUnit?.id,
            getString(R.string.feedback_schedule_type_title) to mainScheduleUnit?.type?.name
        )

        if (mainScheduleUnit?.type == ScheduleType.GROUP) {
            info[getString(R.string.feedback_faculty_title)] = mainScheduleUnit?.secondaryUnitName
            info[getString(R.string.feedback_group_title)] = mainScheduleUnit?.primaryUnitName
        }

        return Feedback(text, info)
    }

    private fun getDeviceInfo(): String = context.getString(
            R.string.feedback_device_info,
            Build.BRAND,
            Build.DEVICE,
            Build.MODEL)

    /**
     * Zone id and formatted zone both come from one now() call, so they describe the same moment.
     */
    private fun getTimeZoneInfo(): String {
        val time = ZonedDateTime.now()

        return context.getString(R.string.feedback_time_zone,
            time.zone.id,
            with(DateTimeFormattingUtils) {
                time.formatWithPattern(DateTimeFormattingUtils.DatePattern.ZONE_PATTERN)
            })
    }

    /**
     * Reports the API level number, not the release name.
     */
    private fun getOsVersionInfo(): String =
        context.getString(R.string.feedback_os_version_info, Build.VERSION.SDK_INT.toString())

    private fun getString(@StringRes resId: Int): String = context.getString(resId)
}

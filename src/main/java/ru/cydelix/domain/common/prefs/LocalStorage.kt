/*
 * Suspending storage contract for temporary auth data, schedule settings, easter egg flags,
 * onboarding, feedback dialog, notification state and today's lessons. Each stored value has a
 * matching getter and setter, and clear methods reset some or all of them.
 */
package ru.cydelix.domain.common.prefs

import java.time.LocalDate
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

interface LocalStorage {
    suspend fun clearAll()

    suspend fun clearTempUserInfo()

    suspend fun saveTempUserInfo(info: AuthUserInfo)

    suspend fun getTempUserInfo(): AuthUserInfo?

    suspend fun setScheduleCalendarId(calendarId: Long?)

    /**
     * Null is a valid value here, since the setter also accepts null.
     */
    suspend fun getScheduleCalendarId(): Long?

    suspend fun setIsEasterEggShown(isShown: Boolean)

    suspend fun getIsEasterEggShown(): Boolean

    suspend fun setIsEasterEggSubscriptionConnected(value: Boolean)

    suspend fun getIsEasterEggSubscriptionConnected(): Boolean

    suspend fun setSavedScheduleFormatName(scheduleFormatName: String)

    /**
     * A null result means no format name is available, while the setter only takes a non-null
     * name.
     */
    suspend fun getSavedScheduleFormatName(): String?

    suspend fun getIsMiniappOnboardShown(): Boolean

    suspend fun setIsMiniappOnboardShown(isShown: Boolean)

    suspend fun getIsFeedbackDialogClosedTemporal(): Boolean

    suspend fun setIsFeedbackDialogClosedTemporal(value: Boolean)

    /**
     * A null result means no closing date is available.
     */
    suspend fun getFeedbackDialogClosedDate(): LocalDate?

    suspend fun setFeedbackDialogClosedDate(date: LocalDate)

    suspend fun setIsNotificationEnabled(value: Boolean)

    suspend fun getIsNotificationEnabled(): Boolean

    /**
     * Takes null as well as a list, separately from clearTodayScheduleLessons.
     */
    suspend fun setTodayScheduleLessons(lessons: List<ScheduleTimeSlot.Lesson>?)

    suspend fun getTodayScheduleLessons(): List<ScheduleTimeSlot.Lesson>?

    suspend fun clearTodayScheduleLessons()

}

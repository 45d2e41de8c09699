/*
 * Keeps small app settings and cached values in SharedPreferences behind the LocalStorage
 * interface, each under its own string key from the companion object. Booleans and strings go
 * through the private saveBool/getBool/saveString/getStringOrNull/removeValue helpers, and every
 * write ends with apply(). Richer values are turned into text first: dates as ISO strings, user
 * info and today's lessons as JSON through their network DTO types. On the way back they are
 * decoded and mapped to domain models, so a value written by a setter is read back in the same
 * shape by its getter.
 */
package ru.cydelix.data.prefs

import android.content.SharedPreferences
import java.time.LocalDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.cydelix.data.network.auth.model.AuthUserInfoDto
import ru.cydelix.data.network.auth.model.toDomain
import ru.cydelix.data.network.auth.model.toDto
import ru.cydelix.data.network.schedule.model.TimeSlotResponse
import ru.cydelix.data.network.schedule.model.toTimeSlotResponse
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import timber.log.Timber

/**
 * The injected json instance is used only for today's lessons, while user info goes through the
 * default Json companion.
 */
internal class LocalStorageImpl(
    private val sharedPreferences: SharedPreferences,
    private val json: Json,
): LocalStorage {
    /**
     * Removes only the notification flag, calendar id and cached lessons, so onboarding, feedback,
     * easter egg, schedule format and temp user info keys keep their values.
     */
    override suspend fun clearAll() {
        removeValue(KEY_NOTIFICATION_ENABLED)
        removeValue(KEY_SCHEDULE_CALENDAR_ID)
        removeValue(KEY_TODAY_SCHEDULE_LESSONS)
    }

    private companion object {
        const val KEY_IS_MINIAPP_ONBOARD_SHOWN = "KEY_IS_MINIAPP_ONBOARD_SHOWN"
        const val KEY_IS_COMBINE_HELP_SHOWN = "KEY_IS_COMBINE_HELP_SHOWN"
        const val KEY_NOTIFICATION_ENABLED = "KEY_NOTIFICATION_ENABLED"
        const val KEY_SCHEDULE_FORMAT = "KEY_SCHEDULE_FORMAT"
        const val KEY_FEEDBACK_CLOSED_TEMPORAL = "KEY_FEEDBACK_CLOSED_TEMPORAL"
        const val KEY_FEEDBACK_CLOSED_DATE = "KEY_FEEDBACK_CLOSED_DATE"
        const val KEY_TEMP_USER_INFO = "KEY_TEMP_USER_INFO"
        const val KEY_TODAY_SCHEDULE_LESSONS = "KEY_TODAY_SCHEDULE_LESSONS"
        const val KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED = "KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED"
        const val KEY_IS_EASTER_EGG_SHOWN = "KEY_IS_EASTER_EGG_SHOWN"
        const val KEY_SCHEDULE_CALENDAR_ID = "KEY_SCHEDULE_CALENDAR_ID"
        /**
         * Sentinel kept in place of a null calendar id, because SharedPreferences cannot store a
         * null Long.
         */
        const val SCHEDULE_CALENDAR_ID_DEFAULT = -1L
    }

    override suspend fun setIsNotificationEnabled(value: Boolean) {
        saveBool(KEY_NOTIFICATION_ENABLED, value)
    }

    override suspend fun getIsNotificationEnabled(): Boolean {
        return getBool(KEY_NOTIFICATION_ENABLED, false)
    }

    /**
     * A missing key and a stored -1 both come back as null, so an id of 7 returns 7 while an id of
     * -1 cannot be told apart from no id.
     */
    override suspend fun getScheduleCalendarId(): Long? {
        val id = sharedPreferences.getLong(KEY_SCHEDULE_CALENDAR_ID, SCHEDULE_CALENDAR_ID_DEFAULT)
        return id.takeIf { it != SCHEDULE_CALENDAR_ID_DEFAULT }
    }

    override suspend fun setScheduleCalendarId(calendarId: Long?) {
        // Null is written as the -1 sentinel, so setScheduleCalendarId(null) followed by
        // getScheduleCalendarId() returns null.
        sharedPreferences.edit().putLong(KEY_SCHEDULE_CALENDAR_ID, calendarId ?: SCHEDULE_CALENDAR_ID_DEFAULT).apply()
    }

    override suspend fun setIsFeedbackDialogClosedTemporal(value: Boolean) {
        saveBool(KEY_FEEDBACK_CLOSED_TEMPORAL, value)
    }

    override suspend fun getIsFeedbackDialogClosedTemporal(): Boolean {
        // Defaults to true, unlike the other flags, so the dialog counts as closed until false is
        // written.
        return getBool(KEY_FEEDBACK_CLOSED_TEMPORAL, true)
    }

    override suspend fun setFeedbackDialogClosedDate(date: LocalDate) {
        // LocalDate.toString gives the ISO form such as 2000-01-31, which LocalDate.parse in the
        // getter reads back.
        saveString(KEY_FEEDBACK_CLOSED_DATE, date.toString())
    }

    override suspend fun getFeedbackDialogClosedDate(): LocalDate? {
        return getStringOrNull(KEY_FEEDBACK_CLOSED_DATE)?.let(LocalDate::parse)
    }

    override suspend fun setSavedScheduleFormatName(scheduleFormatName: String) {
        saveString(KEY_SCHEDULE_FORMAT, scheduleFormatName)
    }

    override suspend fun getSavedScheduleFormatName(): String? {
        return getStringOrNull(KEY_SCHEDULE_FORMAT)
    }

    override suspend fun getIsMiniappOnboardShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_MINIAPP_ONBOARD_SHOWN, false)
    }

    override suspend fun setIsMiniappOnboardShown(isShown: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_MINIAPP_ONBOARD_SHOWN, isShown).apply()
    }

    override suspend fun saveTempUserInfo(info: AuthUserInfo) {
        saveString(KEY_TEMP_USER_INFO, Json.encodeToString(info.toDto()))
    }

    /**
     * A stored string that fails to decode is logged and reported as null, the same result as when
     * nothing is stored.
     */
    override suspend fun getTempUserInfo(): AuthUserInfo? {
        return getStringOrNull(KEY_TEMP_USER_INFO)?.let {
            try {
                Json.decodeFromString<AuthUserInfoDto>(it).toDomain()
            } catch (e: SerializationException) {
                Timber.e(e)
                null
            }
        }
    }

    override suspend fun clearTempUserInfo() {
        removeValue(KEY_TEMP_USER_INFO)
    }

    /**
     * The JSON holds TimeSlotResponse.Lesson objects, which are decoded first and then mapped one
     * by one to domain lessons.
     */
    override suspend fun getTodayScheduleLessons(): List<ScheduleTimeSlot.Lesson>? {
        return getStringOrNull(KEY_TODAY_SCHEDULE_LESSONS)
            ?.let { json.decodeFromString<List<TimeSlotResponse.Lesson>>(it) }
            ?.map(TimeSlotResponse.Lesson::toDomain)
    }

    override suspend fun setTodayScheduleLessons(lessons: List<ScheduleTimeSlot.Lesson>?) {
        // A null list yields a null string, and putString with null removes the key, so the getter
        // then returns null. An empty list is still stored as a JSON array.
        val lessonsJson = lessons?.map { it.toTimeSlotResponse() }?.let { json.encodeToString(it) }
        saveString(KEY_TODAY_SCHEDULE_LESSONS, lessonsJson)
    }

    override suspend fun clearTodayScheduleLessons() {
        removeValue(KEY_TODAY_SCHEDULE_LESSONS)
    }

    override suspend fun setIsEasterEggSubscriptionConnected(value: Boolean) {
        saveBool(KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED, value)
    }

    override suspend fun getIsEasterEggSubscriptionConnected(): Boolean {
        return getBool(KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED, false)
    }


    override suspend fun getIsEasterEggShown(): Boolean {
        return getBool(KEY_IS_EASTER_EGG_SHOWN, false)
    }

    override suspend fun setIsEasterEggShown(isShown: Boolean) {
        saveBool(KEY_IS_EASTER_EGG_SHOWN, isShown)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later read sees the new value without waiting.
     */
    private fun saveBool(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    private fun getBool(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    private fun saveString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Passing null as the default lets callers tell a missing key apart from a stored empty
     * string.
     */
    private fun getStringOrNull(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    private fun removeValue(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

}

/*
 * Declares the Retrofit endpoints that fetch schedules filtered by groups, professors and
 * audiences over a date range, as a list of days or as one weekly object.
 */
package ru.cydelix.data.network.schedule

import retrofit2.http.GET
import retrofit2.http.Query

import ru.cydelix.data.network.schedule.model.ScheduleDayDto
import ru.cydelix.data.network.schedule.model.ScheduleWeekDto

interface ScheduleApi {
    /**
     * Retrofit sends a list query as its key repeated once per element, so an empty list adds no
     * parameter of that kind.
     */
    @GET("v5/schedule/day")
    suspend fun getSchedule(
        @Query("groupIds") groupIds: List<String>,
        @Query("professorIds") professorIds: List<String>,
        @Query("audienceIds") audienceIds: List<String>,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
    ): List<ScheduleDayDto>

    /**
     * Takes the same filters as the day endpoint but decodes one week object instead of a list.
     */
    @GET("v5/schedule/week")
    suspend fun getWeeklySchedule(
        @Query("groupIds") groupIds: List<String>,
        @Query("professorIds") professorIds: List<String>,
        @Query("audienceIds") audienceIds: List<String>,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
    ): ScheduleWeekDto
}

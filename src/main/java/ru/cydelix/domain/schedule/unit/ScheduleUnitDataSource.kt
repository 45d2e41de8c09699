/*
 * Defines the storage contract that the use cases in this package delegate to. Observers return
 * flows, reads are one-shot suspend calls, and writes act on a whole unit or on an id. The two
 * migrate calls take no arguments and return nothing, so any input they use must come from inside
 * the implementation.
 */
package ru.cydelix.domain.schedule.unit

import kotlinx.coroutines.flow.Flow
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface ScheduleUnitDataSource {
    /**
     * The query string is the value that the favorites use case receives as its parameter.
     */
    fun observeFavoriteScheduleUnits(query: String): Flow<List<ScheduleUnit>>
    fun observeMainUserScheduleUnit(): Flow<ScheduleUnit?>
    fun observeCombinedScheduleUnits(): Flow<List<ScheduleUnit>>

    suspend fun getAll(): List<ScheduleUnit>
    suspend fun getMainUserScheduleUnit(): ScheduleUnit?
    suspend fun getCombinedScheduleUnits(): List<ScheduleUnit>
    suspend fun getScheduleUnitById(scheduleUnitId: String): ScheduleUnit?

    suspend fun addScheduleUnit(scheduleUnit: ScheduleUnit)
    suspend fun updateScheduleUnit(scheduleUnit: ScheduleUnit)
    suspend fun updateUserScheduleUnit(scheduleUnit: ScheduleUnit)
    suspend fun deleteScheduleUnitById(scheduleUnitId: String)
    suspend fun clearAll()

    suspend fun migrateFromUserInfo()
    suspend fun migrateFromFavorites()
}

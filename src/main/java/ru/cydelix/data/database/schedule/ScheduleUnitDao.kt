/*
 * Gives Room access to ScheduleUnitTable rows through upserts, updates, deletes, one-shot suspend
 * reads and Flow queries that emit again when the table changes. The main user unit and the
 * combined-schedule set are chosen by boolean columns on the rows themselves. If several rows
 * carry the main flag, LIMIT 1 returns one of them with no defined order.
 */
package ru.cydelix.data.database.schedule

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import ru.cydelix.data.database.schedule.model.ScheduleUnitEntity
import ru.cydelix.domain.schedule.model.ScheduleType

@Dao
interface ScheduleUnitDao {

    /**
     * Inserts a new row, or overwrites every column of the row whose id already exists.
     */
    @Upsert
    suspend fun addScheduleUnit(unit: ScheduleUnitEntity)

    /**
     * Writes only when a row with the same primary key exists; with no match, nothing changes.
     */
    @Update
    suspend fun updateScheduleUnit(unit: ScheduleUnitEntity)

    @Query("DELETE FROM ScheduleUnitTable WHERE id = :id")
    suspend fun deleteScheduleUnitById(id: String)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ScheduleUnitTable WHERE id = :scheduleUnitId")
    suspend fun getScheduleUnitById(scheduleUnitId: String): ScheduleUnitEntity?

    @Query("SELECT * FROM ScheduleUnitTable WHERE isMainUserScheduleUnit = 1 LIMIT 1")
    suspend fun getMainUserScheduleUnit(): ScheduleUnitEntity?

    @Query("SELECT * FROM ScheduleUnitTable WHERE isMainUserScheduleUnit = 1 LIMIT 1")
    fun observeMainUserScheduleUnit(): Flow<ScheduleUnitEntity?>

    // Filters by name when a query is given; units used in the combined schedule come first
    @Query("SELECT * FROM ScheduleUnitTable " +
            "WHERE (:query IS NULL OR primaryUnitName LIKE '%' || :query || '%') " +
            "ORDER BY CASE WHEN usedInCombinedSchedule = 1 THEN 0 ELSE 1 END, " +
            "primaryUnitName ASC")
    /**
     * A null query lets every row through. For example, "bio" matches "Biology", since SQLite LIKE
     * ignores ASCII case. Ties inside each group are sorted by name.
     */
    fun observeFavoriteScheduleUnits(query: String?): Flow<List<ScheduleUnitEntity>>

    @Query("SELECT * FROM ScheduleUnitTable WHERE usedInCombinedSchedule = 1")
    fun observeCombinedScheduleUnits(): Flow<List<ScheduleUnitEntity>>

    @Query("SELECT * FROM ScheduleUnitTable WHERE usedInCombinedSchedule = 1")
    suspend fun getCombinedScheduleUnits(): List<ScheduleUnitEntity>

    @Query("SELECT * FROM ScheduleUnitTable")
    suspend fun getAll(): List<ScheduleUnitEntity>

    /**
     * Renames the primary key in place and keeps both flag columns. If newId already belongs to
     * another row, the primary key constraint makes the statement fail.
     */
    @Query(
        "UPDATE ScheduleUnitTable " +
        "SET id = :newId, " +
        "type = :type, " +
        "primaryUnitName = :primaryName, " +
        "secondaryUnitName = :secondaryName, " +
        "secondaryUnitId = :secondaryId " +
        "WHERE id = :currentId"
    )
    suspend fun updateScheduleUnit(
        currentId: String,
        newId: String,
        type: ScheduleType,
        primaryName: String,
        secondaryName: String?,
        secondaryId: String?
    )

    /**
     * SQLite table names ignore case, so this still targets ScheduleUnitTable.
     */
    @Query("DELETE FROM SCHEDULEUNITTABLE")
    suspend fun clearAll()
}

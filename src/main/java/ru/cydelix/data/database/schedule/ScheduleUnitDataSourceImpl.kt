/*
 * Maps schedule units between storage entities and domain `ScheduleUnit` values, removing
 * standalone group prefix words from each unit's primary name on every read path. All reads and
 * observations go through `scheduleUnitDao`. Writes convert domain units with
 * `ScheduleUnitEntity.fromDomain`, which leaves names unchanged. Two migrations move older stored
 * data into schedule units. Favorites become non-main units and the favorites table is then
 * cleared. The stored user info becomes the main unit; if there is none, the last stored unit is
 * promoted when no main unit exists.
 */
package ru.cydelix.data.database.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.data.database.favorites.FavoritesDao
import ru.cydelix.data.database.favorites.model.FavoritesEntity
import ru.cydelix.data.database.favorites.model.FavoritesTypeDb
import ru.cydelix.data.database.schedule.model.ScheduleUnitEntity
import ru.cydelix.data.database.userdata.UserDataDao
import ru.cydelix.data.database.userdata.model.UserDetailsDb
import ru.cydelix.data.database.userdata.model.UserInfoEntity
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

class ScheduleUnitDataSourceImpl(
    private val scheduleUnitDao: ScheduleUnitDao,
    private val userDataDao: UserDataDao,
    private val favoritesDao: FavoritesDao,
) : ScheduleUnitDataSource {

    override fun observeMainUserScheduleUnit(): Flow<ScheduleUnit?> {
        return scheduleUnitDao
            .observeMainUserScheduleUnit()
            .map { it?.toDomain()?.removeGroupPrefix() }
    }

    override fun observeFavoriteScheduleUnits(query: String): Flow<List<ScheduleUnit>> {
        return scheduleUnitDao
            .observeFavoriteScheduleUnits(query = query)
            .map { scheduleUnits -> scheduleUnits.map { it.toDomain().removeGroupPrefix() } }
    }

    override fun observeCombinedScheduleUnits(): Flow<List<ScheduleUnit>> {
        return scheduleUnitDao
            .observeCombinedScheduleUnits()
            .map { scheduleUnits -> scheduleUnits.map { it.toDomain().removeGroupPrefix() } }
    }

    override suspend fun getAll(): List<ScheduleUnit> {
        return scheduleUnitDao
            .getAll()
            .map { it.toDomain().removeGroupPrefix() }
    }

    override suspend fun getMainUserScheduleUnit(): ScheduleUnit? {
        return scheduleUnitDao
            .getMainUserScheduleUnit()
            ?.toDomain()
            ?.removeGroupPrefix()
    }

    override suspend fun getCombinedScheduleUnits(): List<ScheduleUnit> {
        return scheduleUnitDao
            .getCombinedScheduleUnits()
            .map { it.toDomain().removeGroupPrefix() }
    }

    override suspend fun getScheduleUnitById(scheduleUnitId: String): ScheduleUnit? {
        return scheduleUnitDao
            .getScheduleUnitById(scheduleUnitId)
            ?.toDomain()
            ?.removeGroupPrefix()
    }

    override suspend fun addScheduleUnit(scheduleUnit: ScheduleUnit) {
        return scheduleUnitDao.addScheduleUnit(scheduleUnit.let(ScheduleUnitEntity::fromDomain))
    }

    /**
     * Moves the main unit's row to the given unit's id and fields in place. Returns early without
     * writing when there is no main unit or its id is null.
     */
    override suspend fun updateUserScheduleUnit(scheduleUnit: ScheduleUnit) {
        val mainUserScheduleUnit = getMainUserScheduleUnit() ?: return
        val mainUserScheduleUnitId = mainUserScheduleUnit.id ?: return
        val oldScheduleUnit = scheduleUnitDao.getScheduleUnitById(scheduleUnit.id)

        // A different row that already holds the new id is deleted first, so that only the
        // rewritten main row remains under that id. When the new id equals the main id, the row is
        // kept because it is the one being updated.
        if (oldScheduleUnit != null && scheduleUnit.id != mainUserScheduleUnitId) {
            scheduleUnitDao.deleteScheduleUnitById(id = scheduleUnit.id)
        }

        return scheduleUnitDao.updateScheduleUnit(
            currentId = mainUserScheduleUnitId,
            newId = scheduleUnit.id,
            type = scheduleUnit.type,
            primaryName = scheduleUnit.primaryUnitName,
            secondaryName = scheduleUnit.secondaryUnitName,
            secondaryId = scheduleUnit.secondaryUnitId,
        )
    }

    override suspend fun updateScheduleUnit(scheduleUnit: ScheduleUnit) {
        scheduleUnitDao.updateScheduleUnit(unit = ScheduleUnitEntity.fromDomain(scheduleUnit))
    }

    override suspend fun deleteScheduleUnitById(scheduleUnitId: String) {
        scheduleUnitDao.deleteScheduleUnitById(id = scheduleUnitId)
    }

    /**
     * Favorites whose id equals the main unit's id are dropped, so the main unit is not added a
     * second time as a plain unit.
     */
    override suspend fun migrateFromFavorites() {
        val mainUser = scheduleUnitDao.getMainUserScheduleUnit()
        val scheduleUnits = favoritesDao
            .getAll()
            .filterNot { it.id == mainUser?.id }
            .map(::toScheduleUnitEntity)

        // When nothing remains after filtering, for example when the only favorite is the main
        // unit, the method returns before `clearFavorites`, and the favorites table is left as it
        // is.
        if (scheduleUnits.isEmpty()) return

        scheduleUnits.forEach { scheduleUnitDao.addScheduleUnit(unit = it) }

        // Favorites are cleared only after every unit has been added. An exception during the
        // additions leaves the favorites in place.
        favoritesDao.clearFavorites()
    }

    /**
     * Covers three cases. Stored user info becomes the main unit. If a main unit already exists,
     * nothing changes. Otherwise an existing unit is promoted.
     */
    override suspend fun migrateFromUserInfo() {
        val userInfo = userDataDao.getCurrentUserInfo()
        val mainUserScheduleUnit = scheduleUnitDao.getMainUserScheduleUnit()

        if (userInfo != null) {
            scheduleUnitDao.addScheduleUnit(unit = userInfo.toScheduleUnitEntity())
            // User info is cleared after it is copied, so a later call does not add it again.
            userDataDao.clearUserInfo()
        } else if (mainUserScheduleUnit != null) {
            // do nothing
        } else {
            // Takes the last entity in the order `getAll` returns, strips its group prefix, and
            // marks it both main and used in the combined schedule. With no stored units, nothing
            // is written.
            scheduleUnitDao
                .getAll()
                .lastOrNull()
                ?.let { scheduleUnit ->
                    scheduleUnit.copy(
                        primaryUnitName = removeGroupPrefix(scheduleUnit.primaryUnitName),
                        isMainUserScheduleUnit = true,
                        usedInCombinedSchedule = true,
                    )
                }
                ?.also { mainUser ->
                    scheduleUnitDao.updateScheduleUnit(unit = mainUser)
                }
        }
    }

    override suspend fun clearAll() {
        return scheduleUnitDao.clearAll()
    }

    /**
     * A group maps to its group id, with the faculty as the secondary unit. A professor has no
     * secondary unit. Both are flagged as main and combined.
     */
    private fun UserInfoEntity.toScheduleUnitEntity(): ScheduleUnitEntity {
        return when (userDetails) {
            is UserDetailsDb.GroupDetailsDb -> ScheduleUnitEntity(
                id = userDetails.group.id,
                type = ScheduleType.GROUP,
                primaryUnitName = userDetails.group.name,
                secondaryUnitName = userDetails.faculty.name,
                secondaryUnitId = userDetails.faculty.id,
                isMainUserScheduleUnit = true,
                usedInCombinedSchedule = true,
            )

            is UserDetailsDb.ProfessorDetailsDb -> ScheduleUnitEntity(
                id = userDetails.professor.id,
                type = ScheduleType.PROFESSOR,
                primaryUnitName = userDetails.professor.fullName,
                secondaryUnitName = null,
                secondaryUnitId = null,
                isMainUserScheduleUnit = true,
                usedInCombinedSchedule = true,
            )
        }
    }

    /**
     * A favorite carries only id, type and name. It never becomes the main unit and is not
     * included in the combined schedule.
     */
    private fun toScheduleUnitEntity(favorites: FavoritesEntity): ScheduleUnitEntity {
        return ScheduleUnitEntity(
            id = favorites.id,
            type = favorites.favoritesType.toScheduleType(),
            primaryUnitName = favorites.name,
            secondaryUnitName = null,
            secondaryUnitId = null,
            isMainUserScheduleUnit = false,
            usedInCombinedSchedule = false,
        )
    }

    private fun FavoritesTypeDb.toScheduleType(): ScheduleType {
        return when (this) {
            FavoritesTypeDb.GROUP -> ScheduleType.GROUP
            FavoritesTypeDb.PROFESSOR -> ScheduleType.PROFESSOR
            FavoritesTypeDb.AUDIENCE -> ScheduleType.AUDIENCE
        }
    }

    /**
     * Only `primaryUnitName` changes; all other fields are copied as they are.
     */
    private fun ScheduleUnit.removeGroupPrefix(): ScheduleUnit {
        return copy(primaryUnitName = removeGroupPrefix(primaryUnitName))
    }

    // Drops the standalone group prefix words from a unit name
    private fun removeGroupPrefix(name: String): String {
        // Splits on single spaces, so matching works on whole words and is case-sensitive. For
        // example, "Group 21-A" gives ["Group", "21-A"] and then "21-A". A prefix word in the
        // middle is also dropped: "Old Группа 5" becomes "Old 5". Words such as "group" or
        // "Group:" do not match and stay.
        val temp = name.split(SPACE).toMutableList()
        temp.removeIf { word -> PREFIX_GROUP.any { it == word } }

        return temp.joinToString(SPACE)
    }

    private companion object {
        const val SPACE = " "

        /**
         * Each space-separated word is compared for exact equality against these entries.
         */
        val PREFIX_GROUP = listOf("Группа", "Group")
    }
}

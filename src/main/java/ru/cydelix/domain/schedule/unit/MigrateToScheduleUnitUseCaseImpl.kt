/*
 * Runs two data source migrations in order, user info first and then favorites; if the first
 * throws, the second never runs.
 */
package ru.cydelix.domain.schedule.unit

internal class MigrateToScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
) : MigrateToScheduleUnitUseCase {

    override suspend fun execute() {
        scheduleUnitDataSource.migrateFromUserInfo()
        scheduleUnitDataSource.migrateFromFavorites()
    }
}

/*
 * Room DAO for the stored user profile: both reads return a single row via LIMIT 1, and
 * updateUserProfile empties the table before inserting, leaving only the given row.
 */
package ru.cydelix.data.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.cydelix.data.database.user.model.UserProfileEntity

@Dao
interface UserProfileDao {

    @Query("SELECT * FROM UserProfileEntity LIMIT 1")
    suspend fun getUserProfile(): UserProfileEntity?

    @Query("SELECT * FROM UserProfileEntity LIMIT 1")
    fun observeUserProfile(): Flow<UserProfileEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addUserProfile(user: UserProfileEntity)

    @Query("DELETE FROM UserProfileEntity")
    suspend fun clearUserProfile()

    /**
     * Delete and insert commit together, so a failed insert keeps the old profile.
     */
    @Transaction
    suspend fun updateUserProfile(user: UserProfileEntity) {
        clearUserProfile()
        addUserProfile(user)
    }

}

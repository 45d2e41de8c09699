/*
 * Room DAO for the user_info table, where the row with id 0 is read as the current user, either as
 * an observed Flow or as a one-shot read.
 */
package ru.cydelix.data.database.userdata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.cydelix.data.database.userdata.model.UserInfoEntity

@Dao
interface UserDataDao {

    /**
     * Only the row with id 0 counts as the current user; null while there is none.
     */
    @Query("SELECT * FROM user_info WHERE id=0")
    fun observeCurrentUserInfo(): Flow<UserInfoEntity?>

    /**
     * This is the one-shot form of the query above; it returns null when no row has id 0.
     */
    @Query("SELECT * FROM user_info WHERE id=0")
    suspend fun getCurrentUserInfo(): UserInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addUserInfo(info: UserInfoEntity)

    @Query("DELETE FROM user_info")
    suspend fun clearUserInfo()

    /**
     * The delete and the insert commit together, so rows with any other id are dropped. If info's
     * id is not 0, both current-user reads then return null.
     */
    @Transaction
    suspend fun updateUserInfo(info: UserInfoEntity) {
        clearUserInfo()
        addUserInfo(info)
    }
}

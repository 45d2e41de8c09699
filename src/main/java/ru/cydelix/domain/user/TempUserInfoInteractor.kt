/*
 * Declares suspend operations to save, read, check and clear one temporarily held auth user info
 * value.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.auth.model.AuthUserInfo

interface TempUserInfoInteractor {
    suspend fun saveTempUserInfo(info: AuthUserInfo)
    suspend fun getTempUserInfo(): AuthUserInfo?
    suspend fun isTempUserInfoSaved(): Boolean
    suspend fun clearTempUserInfo()
}

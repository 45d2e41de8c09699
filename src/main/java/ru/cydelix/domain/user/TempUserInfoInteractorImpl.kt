/*
 * Passes temporary auth user info straight through to local storage, and derives whether it is
 * saved from a read rather than storing a separate flag.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.common.prefs.LocalStorage

class TempUserInfoInteractorImpl(
    private val localStorage: LocalStorage
) : TempUserInfoInteractor {

    override suspend fun saveTempUserInfo(info: AuthUserInfo) {
        localStorage.saveTempUserInfo(info)
    }

    override suspend fun getTempUserInfo(): AuthUserInfo? {
        return localStorage.getTempUserInfo()
    }

    override suspend fun isTempUserInfoSaved(): Boolean {
        // This performs a full read, so the info counts as saved only when storage returns it
        // non-null.
        return getTempUserInfo() != null
    }

    override suspend fun clearTempUserInfo() {
        localStorage.clearTempUserInfo()
    }
}

/*
 * Holds a user's profile: identifiers, three name parts, and one attestation entry per credit
 * book.
 */
package ru.cydelix.domain.user.model

import ru.cydelix.domain.user.model.staff.StaffInfo

/**
 * avatarUrl and staffInfo default to null, so callers may omit them.
 */
data class UserProfile(
	val id: String,
	val tsuAccountId: String,

	val firstName: String,
	val secondName: String,
	val lastName: String,
	val avatarUrl: String? = null,
	val hasArchiveEducationEntries: Boolean,
	val attestationInfo: List<CreditBookAttestationInfo>,
	val staffInfo: StaffInfo? = null,
)

@file:JvmName("CreditBookMarksDtoKt")

package ru.cydelix.data.network.user.model.marks

import ru.cydelix.domain.user.model.marks.CreditBookMarks

/**
 * Attestations keep their received order, and an empty list maps to empty.
 */
fun CreditBookMarksDto.toDomain(): CreditBookMarks = CreditBookMarks(
    id = id,
    creditBookNumber = creditBookNumber,
    attestations = attestations.map { it.toDomain() },
)

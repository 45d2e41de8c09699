@file:JvmName("SemesterMarksDtoKt")

package ru.cydelix.data.network.user.model.marks

import ru.cydelix.data.network.user.model.toDomain
import ru.cydelix.domain.user.model.marks.SemesterMarks

/**
 * The number passes through as received; disciplines map one-to-one, keeping order.
 */
fun SemesterMarksDto.toDomain(): SemesterMarks = SemesterMarks(
    number = number,
    disciplines = disciplines.map { it.toDomain() },
)

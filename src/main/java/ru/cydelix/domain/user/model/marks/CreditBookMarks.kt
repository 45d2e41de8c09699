/*
 * Holds a credit book's number and its marks grouped into SemesterMarks entries.
 */
package ru.cydelix.domain.user.model.marks

data class CreditBookMarks(
    val id: String,
    val creditBookNumber: String,
    val attestations: List<SemesterMarks>,
)

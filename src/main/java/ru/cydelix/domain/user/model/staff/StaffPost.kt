/*
 * One post a staff member holds, with its department names, type name and main-post flag.
 */
package ru.cydelix.domain.user.model.staff

data class StaffPost(
    val id: Int,
    val name: String,
    val postDepartmentName: String,
    val parentDepartmentName: String,
    val typeName: String,
    val isMain: Boolean,
)

/*
 * Serializable value holding a group's id, its name and a subgroup flag.
 */
package ru.cydelix.domain.group.model

import java.io.Serializable

data class Group(
    val id: String,
    val name: String,
    val isSubgroup: Boolean
) : Serializable

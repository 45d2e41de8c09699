/*
 * Serializable value object holding a faculty's id, name, color and avatar strings.
 */
package ru.cydelix.domain.faculty.model

import java.io.Serializable

data class Faculty(
    val id: String,
    val name: String,
    val color: String,
    val avatar: String
) : Serializable

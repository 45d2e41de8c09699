/*
 * Value record for a professor that also implements java.io.Serializable, so Java serialization
 * can write and read it.
 */
package ru.cydelix.domain.professor.model

import java.io.Serializable

data class Professor(
    val id: String,
    val fullName: String,
    val shortName: String,
) : Serializable

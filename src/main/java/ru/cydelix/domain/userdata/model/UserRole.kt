/*
 * Lists the two user roles, student and professor.
 */
package ru.cydelix.domain.userdata.model

enum class UserRole { STUDENT, PROFESSOR }

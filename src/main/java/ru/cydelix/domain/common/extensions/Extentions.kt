/*
 * Converts enum names to lowercase strings and strings to uppercase, so GROUP becomes group and
 * back.
 */
package ru.cydelix.domain.common.extensions

fun <T : Enum<T>> Enum<T>.toStringName() = this.name.lowercase()

fun String.toEnumName() = uppercase()

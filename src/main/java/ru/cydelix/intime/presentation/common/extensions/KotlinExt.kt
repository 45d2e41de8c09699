/*
 * Runs a block only when the flag holds, keeping call chains intact.
 */
package ru.cydelix.intime.presentation.common.extensions

inline fun <T> T.applyIf(predicate: Boolean, block: T.() -> Unit): T {
    if (predicate) {
        block()
    }
    return this
}

/*
 * Lets a caller show or hide an adapter's content and read that state back.
 */
package ru.cydelix.intime.presentation.common.adapters

interface AdapterVisibilityControl {
    fun setVisible(visible: Boolean)

    fun isVisible(): Boolean
}

/*
 * Ties one IME action of an EditText to a callback and can hide the keyboard afterward.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.doOnAction(
    actionKey: Int = EditorInfo.IME_ACTION_DONE,
    hideKeyboard: Boolean = false,
    action: (() -> Unit)? = null
) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == actionKey) {
            action?.invoke()
            if (hideKeyboard) {
                this@doOnAction.hideKeyboard()
            }
            // Returning true consumes the matching action; false leaves any other action to
            // default handling.
            true
        } else {
            false
        }
    }
}

/*
 * Finds the callback interface a fragment's host implements, checking the parent fragment before
 * the activity. The nullable lookup returns null when neither matches, and the strict one throws
 * UnsupportedOperationException naming both hosts.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.fragment.app.Fragment

object FragmentListenerExtensions {

    fun <T> getFragmentListenerOrNull(fragment: Fragment, listenerClass: Class<T>): T? {
        val parentFragmentCallback = fragment.parentFragment
        val activityCallback = fragment.activity
        return when {
            // isInstance is false for a null parent, so top-level fragments fall through to the
            // activity check.
            listenerClass.isInstance(parentFragmentCallback) ->
                listenerClass.cast(parentFragmentCallback)
            listenerClass.isInstance(activityCallback) -> listenerClass.cast(activityCallback)
            else -> null
        }
    }

    fun <T> getFragmentListener(fragment: Fragment, listenerClass: Class<T>): T {
        return getFragmentListenerOrNull(fragment, listenerClass) ?: throw UnsupportedOperationException(
            "${fragment.activity} or ${fragment.parentFragment} must implement $listenerClass"
        )
    }
}

/*
 * Fragment helpers that look up a listener by type, swap child fragments and show colored
 * snackbars. Every snack helper ends in showCustomSnack, which resolves the colors and passes them
 * with the view to SnackBarUtils.showSnack.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.utils.SnackBarUtils

/**
 * Inline with a reified T, so the listener type's Class is passed from the call site without an
 * explicit argument.
 */
inline fun <reified T> Fragment.getParentAsListenerOrNull(): T? {
    return FragmentListenerExtensions.getFragmentListenerOrNull(this, T::class.java)
}

inline fun <reified T> Fragment.getParentAsListener(): T {
    return FragmentListenerExtensions.getFragmentListener(this, T::class.java)
}

inline fun Fragment.replaceFragment(
    @IdRes container: Int,
    fragmentTag: String? = null,
    addToBackStack: Boolean = false,
    block: () -> Fragment
) {
    // Runs in childFragmentManager, so container must be a view inside this fragment. block is
    // called only when no fragment with fragmentTag is found.
    childFragmentManager.commit {
        if (addToBackStack) {
            addToBackStack(fragmentTag)
        }
        // Reuse an already attached fragment with the same tag instead of creating a new one
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag) ?: block()
        replace(container, fragment, fragmentTag)
    }
}

fun Fragment.showSuccessSnack(message: String) {
    showCustomSnack(
        message = message,
        bgColorRes = R.color.accent_green,
        textColorRes = R.color.base_white
    )
}

fun Fragment.showErrorSnack(message: String) {
    showCustomSnack(
        message = message,
        bgColorRes = R.color.accent_red,
        textColorRes = R.color.base_white
    )
}

fun Fragment.showCustomSnack(
    message: CharSequence,
    @ColorRes bgColorRes: Int,
    @ColorRes textColorRes: Int
) {
    // requireView and requireContext throw IllegalStateException when the fragment has no view or
    // is not attached, so call these helpers only while the view exists.
    SnackBarUtils.showSnack(requireView(), message, requireContext().getColor(bgColorRes), requireContext().getColor(textColorRes))
}

fun Fragment.showSuccessSnack(@StringRes messageRes: Int) {
    showSuccessSnack(getString(messageRes))
}

fun Fragment.showErrorSnack(@StringRes messageRes: Int) {
    showErrorSnack(getString(messageRes))
}

fun Fragment.showSomethingWentWrongSnack() {
    showErrorSnack(R.string.common_error_something_went_wrong)
}

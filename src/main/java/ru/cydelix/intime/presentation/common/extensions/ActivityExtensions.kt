/*
 * Extension helpers for activities: swapping a fragment into a container, showing colored
 * snackbars, finishing with a result or after some work, finding the visible fragment and padding
 * a view for system bars. The snackbar helpers layer downward: the no-argument variant calls the
 * string resource overloads, which call the String overloads, and those hand the window's decor
 * view and a pair of colors to SnackBarUtils.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.Transition
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.utils.SnackBarUtils

/**
 * Transitions are set only on a fragment newly made by block, while a fragment found under the tag
 * is reused as it is. The tag also serves as the back stack entry name.
 */
inline fun AppCompatActivity.replaceFragment(
    @IdRes container: Int,
    fragmentTag: String? = null,
    addToBackStack: Boolean = false,
    enterTransition: Transition? = null,
    exitTransition: Transition? = null,
    reenterTransition: Transition? = null,
    returnTransition: Transition? = null,
    crossinline block: () -> Fragment
) {
    val transaction = supportFragmentManager.beginTransaction()
    if (addToBackStack) transaction.addToBackStack(fragmentTag)

    var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
    if (fragment == null) {
        fragment = block()
        enterTransition?.let { fragment.enterTransition = it }
        exitTransition?.let { fragment.exitTransition = it }
        reenterTransition?.let { fragment.reenterTransition = it }
        returnTransition?.let { fragment.returnTransition = it }
    }

    transaction.replace(container, fragment, fragmentTag)
    // commit() schedules the transaction rather than running it at once.
    transaction.commit()
}

fun Activity.showErrorSnack(message: String) {
    SnackBarUtils.showSnack(window.decorView,
        message,
        getColor(R.color.accent_red),
        getColor(R.color.base_white))
}

fun Activity.showSuccessSnack(message: String) {
    SnackBarUtils.showSnack(window.decorView,
        message,
        getColor(R.color.accent_green),
        getColor(R.color.base_white))
}

fun Activity.showSuccessSnack(@StringRes messageRes: Int) {
    val message = getString(messageRes)
    showSuccessSnack(message)
}

fun Activity.showErrorSnack(@StringRes messageRes: Int) {
    val message = getString(messageRes)
    showErrorSnack(message)
}

fun Activity.showSomethingWentWrongSnack() {
    showErrorSnack(R.string.common_error_something_went_wrong)
}

inline fun Activity.doThenFinish(crossinline block: () -> Unit) {
    block()
    finish()
}

/**
 * The result code is set before finish so that it reaches the caller.
 */
fun Activity.finishWithCode(code: Int) {
    setResult(code)
    finish()
}

/**
 * Returns the first visible fragment in the manager's list, or null when none is visible. Child
 * fragments are not searched.
 */
fun FragmentActivity.getCurrentFragment(): Fragment? = supportFragmentManager.fragments.find { it.isVisible }

fun Activity.applyVerticalSystemBarsPadding(container: View) {
    // Turning off decor fitting lets content draw behind the bars, so the padding below has to
    // supply that space.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    container.applyWindowInsets { v: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.ime()
        )
        // The insets join the system bars and the keyboard, so the bottom padding grows while the
        // keyboard is open. Left and right padding are left as they are.
        v.updatePadding(top = insets.top, bottom = insets.bottom)
    }
}

/*
 * Typed reads of activity intent extras and fragment arguments. The as? cast yields null, or the
 * given default, when the key is missing or holds a value of another type.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

inline fun <reified T : Any> AppCompatActivity.getExtra(key: String): T? {
    return intent?.extras?.get(key) as? T
}

inline fun <reified T : Any> AppCompatActivity.getExtra(key: String, defaultValue: T): T {
    return (intent?.extras?.get(key) as? T) ?: defaultValue
}

inline fun <reified T : Any> Fragment.getExtra(key: String): T? {
    return arguments?.get(key) as? T
}

inline fun <reified T : Any> Fragment.getExtraRequired(key: String): T {
    // Throws when the arguments or the key are missing, or when the value is not a T.
    return arguments?.get(key) as T
}

inline fun <reified T : Any> Fragment.getExtra(key: String, defaultValue: T): T {
    return (arguments?.get(key) as? T) ?: defaultValue
}

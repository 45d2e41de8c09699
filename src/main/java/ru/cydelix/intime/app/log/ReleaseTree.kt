/*
 * Timber tree that drops verbose messages and writes every other message to the Android log. It
 * sends assert priority through Log.wtf and splits messages of 4000 characters or more into
 * smaller pieces.
 */
package ru.cydelix.intime.app.log

import android.util.Log
import kotlin.math.min
import timber.log.Timber

class ReleaseTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) {
            return
        }
        if (message.length < MAX_LOG_LENGTH) {
            when {
                priority == Log.ASSERT -> Log.wtf(tag, message)
                else -> Log.println(priority, tag, message)
            }
        } else {
            // Each line of the message is cut into pieces of at most MAX_LOG_LENGTH characters.
            // For example, a 9000-character line with no newline is printed as pieces of 4000,
            // 4000 and 1000 characters.
            var i = 0
            val length = message.length
            while (i < length) {
                // Find new line character for logical segmentation of long messages
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = min(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    when {
                        priority == Log.ASSERT -> Log.wtf(tag, part)
                        else -> Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                // Steps over the newline itself, so newlines are never printed. After the last
                // segment this moves i past length, which ends the loop.
                i++
            }
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority != Log.VERBOSE
    }

    companion object {
        private const val MAX_LOG_LENGTH = 4000
    }

}

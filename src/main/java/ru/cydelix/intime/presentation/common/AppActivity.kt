/*
 * Base activity that sets its layout through the AppCompatActivity constructor and can pad its
 * root view for the vertical system bars.
 */
package ru.cydelix.intime.presentation.common

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import ru.cydelix.intime.presentation.common.extensions.applyVerticalSystemBarsPadding

abstract class AppActivity(
    @LayoutRes layoutRes: Int,
    private val applyVerticalInsets: Boolean = true
) : AppCompatActivity(layoutRes) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (applyVerticalInsets) {
            // Runs after super.onCreate has set the content view, so subclasses may return a view
            // from that layout.
            applyVerticalSystemBarsPadding(getRootLayout())
        }
    }

    abstract fun getRootLayout(): View
}

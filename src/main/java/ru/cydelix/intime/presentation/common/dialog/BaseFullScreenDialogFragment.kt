/*
 * Dialog base with a full-screen theme. It calls applyVerticalSystemBarsPadding once its view is
 * created, unless applyVerticalInsets is false.
 */
package ru.cydelix.intime.presentation.common.dialog

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.extensions.applyVerticalSystemBarsPadding

abstract class BaseFullScreenDialogFragment(
    @LayoutRes layoutId: Int,
    private val applyVerticalInsets: Boolean = true,
) : BaseDialogFragment(layoutId) {

    /**
     * Replaces the base theme, so onCreate sets the full-screen style instead.
     */
    override val themeRes: Int = R.style.AppMaterialDialog_FullScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (applyVerticalInsets) {
            applyVerticalSystemBarsPadding()
        }
    }
}

/*
 * Base for dialogs built from a layout resource. onCreate applies themeRes as the dialog style,
 * and the default positive and negative handlers only dismiss the dialog.
 */
package ru.cydelix.intime.presentation.common.dialog

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

import ru.cydelix.intime.R

@Suppress("LeakingThis")
abstract class BaseDialogFragment(
    @LayoutRes layoutId: Int
) : DialogFragment(layoutId) {

    /**
     * Read in onCreate, so a subclass override sets the dialog style.
     */
    protected open val themeRes: Int = R.style.AppMaterialDialog

    protected val listener: BaseDialogFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, themeRes)
    }

    protected open fun onPositiveClick() {
        dismiss()
    }

    protected open fun onNegativeClick() {
        dismiss()
    }

    interface BaseDialogFragmentListener
}

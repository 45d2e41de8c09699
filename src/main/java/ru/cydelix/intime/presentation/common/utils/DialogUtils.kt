package ru.cydelix.intime.presentation.common.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.extensions.applyIf

object DialogUtils {
    /**
     * Creates and builds a dialog
     * @param context Context of the dialog
     * @param themeRes Dialog theme
     * @param titleResId Dialog title
     * @param messageResId Dialog message
     * @param positiveResId Positive button text
     * @param negativeResId Negative button text
     * @param onPositive Action on positive button clicked, lambda function
     * @param onNegative Action on negative button clicked, lambda function
     * */
    fun getDialog(
        context: Context,
        @StyleRes themeRes: Int = R.style.AppAlertDialogTheme,
        @StringRes titleResId: Int? = null,
        @StringRes messageResId: Int,
        @StringRes positiveResId: Int,
        @StringRes negativeResId: Int? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    ): AlertDialog {
        // The title and negative button are added only when their ids are given. The message and
        // positive button are always set.
        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(context, themeRes)
                .applyIf(titleResId != null) {
                    // The non-null assertion holds because applyIf runs this block only when
                    // titleResId is non-null.
                    setTitle(titleResId!!)
                }
                .setMessage(context.getString(messageResId))
                .setPositiveButton(positiveResId) { di, _ ->
                    onPositive?.invoke()
                    // The callback runs before dismissing, and a null callback still closes the
                    // dialog.
                    di.dismiss()
                }
                .applyIf(negativeResId != null) {
                    setNegativeButton(negativeResId!!) { di, _ ->
                        onNegative?.invoke()
                        di.dismiss()
                    }
                }
        // create() returns the dialog without showing it, so callers must call show().
        return builder.create()
    }
}

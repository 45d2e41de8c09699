package ru.cydelix.intime.presentation.common.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.cydelix.intime.R

/**
 * A progress indicator that the user cannot dismiss; its owner dismisses it when the work ends.
 */
class BlockingProgressDialog : DialogFragment(R.layout.dialog_blocking_progress) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppMaterialDialog_Transparent)
        isCancelable = false
    }

    companion object {
        const val TAG = "BlockingProgressDialog"

        fun create() = BlockingProgressDialog()
    }
}

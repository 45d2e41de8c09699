package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The loading indicator shown over a screen's content while its data loads.
 */
class AnimatedClockProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(
            CircularProgressIndicator(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
    }
}

/*
 * Wraps a button and a progress indicator in one view that can be switched into a loading mode.
 * While isLoading is true the indicator shows, the button label is cleared and taps are swallowed.
 * Switching back restores the label kept in buttonText. Click listeners, the enabled state and the
 * label from layout attributes all go to the inner button rather than this frame.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewProgressButtonBinding

class ProgressButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ViewProgressButtonBinding>()

    var isLoading: Boolean = false
        set(value) {
            field = value
            binding.loadingProgress.isVisible = value
            // buttonText keeps the label through loading: setting true then false shows no text,
            // then the original text again.
            binding.progressButton.text = if (value) null else buttonText
        }

    private var buttonText: String? = null

    private var listener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this, true)
        initAttrs(attrs, defStyleAttr)
        initView()
    }

    private fun setButtonText(value: String?) {
        buttonText = value
        binding.progressButton.text = value
    }

    /**
     * Stores the listener instead of registering it on this frame; initView forwards inner button
     * clicks to it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
    }

    override fun setEnabled(enabled: Boolean) {
        binding.progressButton.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return binding.progressButton.isEnabled
    }

    private fun initAttrs(attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView, defStyleAttr, defStyleRes)
            .run {
                // The button text attribute may be a string resource or a literal string
                val titleStringRes = getResourceId(0, DEFAULT_RESOURCE_ID)
                // A resource reference is resolved through context.getString. Otherwise
                // getString(0) returns the literal text, or null when the attribute is absent.
                setButtonText(titleStringRes.takeIf { it != DEFAULT_RESOURCE_ID }?.let { context.getString(it) }
                    ?: getString(0))
                recycle()
            }
    }

    private fun initView() {
        binding.progressButton.setOnClickListener { view ->
            if (!isLoading) {
                listener?.onClick(view)
            }
        }
    }

    private companion object {
        const val DEFAULT_RESOURCE_ID = 0
    }
}

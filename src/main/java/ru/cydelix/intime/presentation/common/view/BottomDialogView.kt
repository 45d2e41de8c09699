/*
 * A rounded, raised card that always shows the same feedback prompt: an image, a title, a
 * subtitle, submit and deny buttons, and a close icon. Taps on those three controls are forwarded
 * to a single BottomDialogClickListener that is set after construction; until it is set, the taps
 * do nothing.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewBottomDialogBinding
import ru.cydelix.intime.presentation.common.extensions.dpToPx

class BottomDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * inflate attaches the layout to this card and returns the card itself, so the binding looks
     * up its child views beneath it.
     */
    private val binding: ViewBottomDialogBinding = ViewBottomDialogBinding.bind(inflate(context, R.layout.view_bottom_dialog, this))
    private var listener: BottomDialogClickListener? = null

    init {
        initView()
    }

    fun setBottomDialogClickListener(listener: BottomDialogClickListener) {
        this.listener = listener
    }

    private fun initView() {
        radius = 8f.dpToPx
        cardElevation = 2f.dpToPx
        setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.base_white))
        initBottomDialog()

        // Returning true consumes touches that reach the card rather than a child, so they do not
        // pass to views behind it; performClick runs for every event of the gesture, not only on
        // release.
        binding.root.setOnTouchListener { _, _ ->
            performClick()
            true
        }
        binding.bottomDialogSubmitButton.setOnClickListener { listener?.onSubmitClick() }
        binding.bottomDialogDenyButton.setOnClickListener { listener?.onDenyClick() }
        binding.bottomDialogCloseImage.setOnClickListener { listener?.onCloseClick() }
    }

    private fun initBottomDialog() {
        binding.run {
            bottomDialogImage.setImageResource(R.drawable.ic_feedback_star)
            bottomDialogTitleText.setText(R.string.feedback_dialog_title)
            bottomDialogSubtitleText.setText(R.string.feedback_dialog_subtitle)
            bottomDialogSubmitButton.setText(R.string.feedback_submit)
            bottomDialogDenyButton.setText(R.string.feedback_deny)
        }
    }

    interface BottomDialogClickListener {

        fun onDenyClick()
        fun onCloseClick()
        fun onSubmitClick()
    }
}

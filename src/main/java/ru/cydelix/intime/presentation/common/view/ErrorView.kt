/*
 * Shows a full error screen (an image, a title and a message) for one of two states, plus an
 * action button whose taps go to a listener the caller sets. The state can come from a layout
 * attribute at inflation, be assigned directly, or be derived from a Throwable through
 * handleError. Every assignment runs the setter, which maps the state to three resources in
 * determineState and pushes them into the child views. The layout is inflated first because the
 * click wiring and the state setter both reach the children through binding.
 */
package ru.cydelix.intime.presentation.common.view

import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import ru.cydelix.domain.common.failure.NoInternetFailure
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewErrorBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ViewErrorBinding>()

    private var listener: ErrorViewActionClickListener? = null
    /**
     * The initializer value does not run the setter, so the views only show a state once initAttrs
     * assigns one during init.
     */
    var state: ErrorViewState = ErrorViewState.NO_INTERNET
        set(value) {
            field = value
            applyState(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error, this, true)
        initView()
        initAttrs(attrs, defStyleAttr)
    }

    fun setActionClickListener(l: ErrorViewActionClickListener?) {
        listener = l
    }

    fun handleError(error: Throwable, handler: ((Throwable) -> ErrorViewState)? = null) {
        // The handler's result always wins when a handler is given, since its return type is
        // non-null. The type check runs only without a handler: a NoInternetFailure gives
        // NO_INTERNET and any other Throwable gives SOMETHING_WENT_WRONG.
        state = handler?.invoke(error) ?: when (error) {
            is NoInternetFailure -> ErrorViewState.NO_INTERNET
            else -> ErrorViewState.SOMETHING_WENT_WRONG
        }
    }

    private fun initView() {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        binding.errorActionButton.setOnClickListener {
            // The listener is read at click time, so one set or cleared later still applies.
            listener?.onErrorViewActionClick()
        }
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = DEFAULT_STATE_ATTR) {
        context.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, defStyleRes)
            .run {
                // First attribute of the ErrorView styleable holds the state ordinal
                val stateId = getInt(0, 0)
                // The stored int is used directly as an ordinal: 0 gives NO_INTERNET and 1 gives
                // SOMETHING_WENT_WRONG.
                state = ErrorViewState.values()[stateId]
                recycle()
            }
    }

    private fun applyState(state: ErrorViewState) {
        val (imageRes, titleRes, messageRes) = determineState(state)
        with(binding) {
            errorImage.setImageResource(imageRes)
            errorTitleText.setText(titleRes)
            errorMessageText.setText(messageRes)
        }
    }

    private fun determineState(state: ErrorViewState): ErrorViewStateData {
        return when (state) {
            ErrorViewState.NO_INTERNET ->
                ErrorViewStateData(
                    imageRes = R.drawable.ic_no_internet,
                    titleRes = R.string.common_error_no_internet,
                    messageRes = R.string.common_error_no_internet_message
                )
            ErrorViewState.SOMETHING_WENT_WRONG ->
                ErrorViewStateData(
                    imageRes = R.drawable.ic_something_went_wrong,
                    titleRes = R.string.common_error_something_went_wrong,
                    messageRes = R.string.common_error_something_went_wrong_message
                )
        }
    }

    enum class ErrorViewState {
        NO_INTERNET,
        SOMETHING_WENT_WRONG
    }

    fun interface ErrorViewActionClickListener {
        fun onErrorViewActionClick()
    }

    private data class ErrorViewStateData(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int
    )

    private companion object {
        /**
         * Passed as the default style resource to obtainStyledAttributes, where 0 means none.
         */
        const val DEFAULT_STATE_ATTR = 0
    }
}

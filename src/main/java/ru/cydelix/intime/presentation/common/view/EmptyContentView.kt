/*
 * A centred vertical placeholder that shows an image, a title and a message for one of five empty
 * situations, such as no lessons or no favorites. Assigning state looks up that situation's
 * resources in determineState and writes them into the bound views. The XML attribute sets the
 * initial state during construction. Inflation must happen before state is first assigned, because
 * the setter touches the binding.
 */
package ru.cydelix.intime.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewEmptyContentBinding
import ru.cydelix.intime.presentation.common.view.EmptyContentView.EmptyViewState.*

class EmptyContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE_ATTR,
) : LinearLayout(context, attrs, defStyleAttr) {

    // CreateMethod.BIND binds to views already inside this layout instead of inflating them, so it
    // relies on the inflate call in init.
    private val binding: ViewEmptyContentBinding by viewBinding(CreateMethod.BIND)
    // The initializer sets the field without calling the setter, so the views get content only
    // once initAttrs assigns state.
    var state: EmptyViewState = NO_LESSONS_AT_DAY
        set(value) {
            field = value
            applyState(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty_content, this, true)
        initView()
        initAttrs(attrs, defStyleAttr)
    }

    private fun initView() {
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STATE_ATTR, defStyle: Int = DEFAULT_STATE_ATTR) {
        context.obtainStyledAttributes(attrs, R.styleable.EmptyContentView, defStyleAttr, defStyle).apply {
            // The attribute integer is used as an enum ordinal: 0 gives NO_LESSONS_AT_DAY, 2 gives
            // NO_SCHEDULE, and a value outside 0..4 throws.
            state = EmptyViewState.values()[getInt(0, 0)]
            recycle()
        }
    }

    private fun applyState(state: EmptyViewState) {
        val data = determineState(state)
        binding.run {
            emptyImage.setImageResource(data.imageRes)
            emptyTitleText.setText(data.titleRes)
            emptyMessageText.setText(data.messageRes)
        }
    }

    // The when is exhaustive, so a new EmptyViewState constant will not compile until it has its
    // own resources here.
    private fun determineState(state: EmptyViewState): EmptyViewStateData =
        when (state) {
            NO_LESSONS_AT_DAY -> EmptyViewStateData(
                R.drawable.ic_no_lessons,
                R.string.empty_content_view_no_lessons_at_day_title,
                R.string.empty_content_view_no_lessons_at_day_message
            )
            NO_LESSONS_AT_WEEK -> EmptyViewStateData(
                R.drawable.ic_no_lessons,
                R.string.empty_content_view_no_lessons_at_week_title,
                R.string.empty_content_view_no_lessons_at_week_message
            )
            NO_SCHEDULE -> EmptyViewStateData(R.drawable.ic_no_schedule,
                R.string.empty_content_view_no_schedule_title,
                R.string.empty_content_view_no_schedule_message
            )
            NO_FAVORITES -> EmptyViewStateData(
                R.drawable.ic_no_favorites,
                R.string.empty_content_view_no_favorites_title,
                R.string.empty_content_view_no_favorites_message
            )
            NO_FAVORITES_FOR_COMBINE -> EmptyViewStateData(
                R.drawable.ic_no_favorites,
                R.string.empty_content_view_no_favorites_for_combine_title,
                R.string.empty_content_view_no_favorites_for_combine_message
            )
        }

    // Constant order matters because initAttrs selects by ordinal; reordering changes which state
    // an XML value picks.
    enum class EmptyViewState {
        NO_LESSONS_AT_DAY,
        NO_LESSONS_AT_WEEK,
        NO_SCHEDULE,
        NO_FAVORITES,
        NO_FAVORITES_FOR_COMBINE,
    }

    // Resources for one state, passed only from determineState to applyState.
    private data class EmptyViewStateData(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
    )

    private companion object {
        const val DEFAULT_STATE_ATTR = 0
    }
}

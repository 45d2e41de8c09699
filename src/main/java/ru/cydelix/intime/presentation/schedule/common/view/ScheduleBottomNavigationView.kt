/*
 * Bottom bar for schedule screens. Its row of five buttons is rebuilt whenever navigationState or
 * scheduleFormatState is assigned. Each button is a MaterialTextView with its icon above the text,
 * an equal weight and tinting from a color selector, and a click reports its ButtonType to the
 * listener. The fourth slot switches format and shows the format not currently in use. init only
 * styles the container, so no buttons exist until one of the two properties is assigned.
 */
package ru.cydelix.intime.presentation.schedule.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.textview.MaterialTextView

import ru.cydelix.domain.schedule.model.ScheduleFormat
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.extensions.dpToPx

class ScheduleBottomNavigationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * While null, clicks are dropped silently.
     */
    private var onItemSelectListener: OnItemSelectListener? = null

    /**
     * Every assignment rebuilds all buttons, even when the value is unchanged.
     */
    var navigationState: NavigationState = NavigationState.MAIN
        set(value) {
            field = value
            handleNavigationState(navigationState)
        }

    /**
     * Rebuilds with the current navigationState so that only the day/week switch button changes.
     */
    var scheduleFormatState: FormatState = FormatState.DAY
        set(value) {
            field = value
            handleNavigationState(navigationState)
        }

    /**
     * Emptied and refilled on every rebuild, so it only maps the types that are shown now.
     */
    private val buttons = LinkedHashMap<ButtonType, MaterialTextView>()

    constructor(context: Context) : this(context, null)
    /**
     * A defStyleAttr of 0 means no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, NO_RES)

    init {
        initView()
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        onItemSelectListener = listener
    }

    private fun initView() {
        setPadding(NO_PADDING, AppConstants.MARGIN_8, NO_PADDING, AppConstants.MARGIN_8)
        setBackgroundResource(R.drawable.bg_schedule)
        elevation = 4f.dpToPx
    }

    /**
     * The icon goes in the top drawable slot, so it sits above the label. Every button gets the
     * same weight and shares the row equally.
     */
    private fun createButtonView(buttonType: ButtonType): MaterialTextView {
        val textView = MaterialTextView(context)

        val buttonData = determineButtonType(buttonType)
        textView.setText(buttonData.titleRes)
        textView.setCompoundDrawablesWithIntrinsicBounds(NO_RES, buttonData.iconRes, NO_RES, NO_RES)
        textView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply { weight = DEFAULT_WEIGHT }
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.isClickable = true
        // The listener is read at click time, so a listener set after the buttons exist still gets
        // their clicks.
        textView.setOnClickListener { onItemSelectListener?.onItemSelect(buttonType) }

        // One selector tints both icon and text. The text color is set after the text appearance
        // so that the appearance cannot replace the selector.
        val textColor = buttonData.colorSelectorRes
        val stateList = ContextCompat.getColorStateList(textView.context, textColor)
        TextViewCompat.setCompoundDrawableTintList(textView, stateList)
        TextViewCompat.setTextAppearance(textView, R.style.Text_Size12)
        textView.setTextColor(stateList)

        return textView
    }

    /**
     * Only the add and delete favorite buttons use the red accent selector; all the others use the
     * main color.
     */
    private fun determineButtonType(type: ButtonType): ButtonData {
        return when (type) {
            ButtonType.FAVORITE -> ButtonData(
                R.drawable.ic_favourite,
                R.string.schedule_favorite,
                R.color.selector_clickable_main_color
            )
            ButtonType.DATE -> ButtonData(
                R.drawable.ic_calendar,
                R.string.schedule_date,
                R.color.selector_clickable_main_color
            )
            ButtonType.TODAY -> ButtonData(
                R.drawable.ic_clock,
                R.string.schedule_today,
                R.color.selector_clickable_main_color
            )
            ButtonType.MENU -> ButtonData(
                R.drawable.ic_menu,
                R.string.schedule_menu,
                R.color.selector_clickable_main_color
            )
            ButtonType.ADD_TO_FAVORITE -> ButtonData(
                R.drawable.ic_favorite_add,
                R.string.schedule_favorite_add,
                R.color.selector_clickable_accent_red
            )
            ButtonType.DELETE_FROM_FAVORITE -> ButtonData(
                R.drawable.ic_favorite_delete,
                R.string.schedule_favorite_delete,
                R.color.selector_clickable_accent_red
            )
            ButtonType.HOME -> ButtonData(
                R.drawable.ic_home,
                R.string.schedule_home,
                R.color.selector_clickable_main_color
            )
            ButtonType.DAY -> ButtonData(
                R.drawable.ic_day,
                R.string.schedule_day,
                R.color.selector_clickable_main_color
            )
            ButtonType.WEEK -> ButtonData(
                R.drawable.ic_week,
                R.string.schedule_week,
                R.color.selector_clickable_main_color
            )
        }
    }

    /**
     * The set holds no duplicates and the map was just cleared, so each type in the set gets a new
     * view, added in set order.
     */
    private fun handleNavigationState(state: NavigationState) {
        removeAllViews()
        buttons.clear()

        getButtonSet(state).forEach { type ->
            if (buttons[type] == null) {
                val bottomItem = createButtonView(type)
                addView(bottomItem)
                buttons[type] = bottomItem
            }
        }
    }

    /**
     * Returns the target of the switch, the opposite of the current format: DAY shows the WEEK
     * button and WEEK shows the DAY button.
     */
    private fun getButtonType(formatState: FormatState): ButtonType {
        return when (formatState) {
            FormatState.DAY -> ButtonType.WEEK
            FormatState.WEEK -> ButtonType.DAY
        }
    }

    /**
     * setOf keeps insertion order, so the views appear in the order listed. Main screens end with
     * MENU, the other two states end with HOME, and the first slot shows the favorites action for
     * that state.
     */
    private fun getButtonSet(state: NavigationState): Set<ButtonType> {
        return when (state) {
            NavigationState.MAIN -> setOf(
                ButtonType.FAVORITE,
                ButtonType.DATE,
                ButtonType.TODAY,
                getButtonType(scheduleFormatState),
                ButtonType.MENU
            )
            NavigationState.OTHER_ADD_TO_FAVORITE -> setOf(
                ButtonType.ADD_TO_FAVORITE,
                ButtonType.DATE,
                ButtonType.TODAY,
                getButtonType(scheduleFormatState),
                ButtonType.HOME
            )
            NavigationState.OTHER_DELETE_FROM_SCHEDULE -> setOf(
                ButtonType.DELETE_FROM_FAVORITE,
                ButtonType.DATE,
                ButtonType.TODAY,
                getButtonType(scheduleFormatState),
                ButtonType.HOME
            )
        }
    }

    private data class ButtonData(
        val iconRes: Int,
        val titleRes: Int,
        val colorSelectorRes: Int
    )

    fun interface OnItemSelectListener {

        fun onItemSelect(buttonType: ButtonType)

    }

    enum class NavigationState {

        MAIN,
        OTHER_ADD_TO_FAVORITE,
        OTHER_DELETE_FROM_SCHEDULE

    }

    enum class FormatState {

        DAY,
        WEEK;

        companion object {
            /**
             * Maps the domain format one to one, so a format setting can drive
             * scheduleFormatState.
             */
            fun fromDomain(scheduleFormat: ScheduleFormat): FormatState {
                return when (scheduleFormat) {
                    ScheduleFormat.DAY -> DAY
                    ScheduleFormat.WEEK -> WEEK
                }
            }
        }

    }

    enum class ButtonType {

        FAVORITE,
        DATE,
        TODAY,
        MENU,
        ADD_TO_FAVORITE,
        DELETE_FROM_FAVORITE,
        HOME,
        DAY,
        WEEK

    }

    private companion object {

        const val DEFAULT_WEIGHT = 1f
        const val NO_PADDING = 0
        const val NO_RES = 0

    }

}

/*
 * Shows a horizontal, vertically centred row with a section title and a secondary label, both
 * picked from SectionTitleType by an XML attribute. The layout is inflated and bound when the
 * property initialiser runs, before init. So the binding already exists when setupAttributes
 * assigns sectionType, and its setter pushes the two string resources into the bound text views.
 */
package ru.cydelix.intime.presentation.profile.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewProfileSectionTitleBinding
import ru.cydelix.intime.presentation.common.AppConstants

class ProfileSectionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewProfileSectionTitleBinding =
        ViewProfileSectionTitleBinding.bind(inflate(context, R.layout.view_profile_section_title, this))

    /**
     * The initial value is written straight to the field without running the setter, so texts
     * appear only once setupAttributes assigns the property.
     */
    private var sectionType: SectionTitleType = SectionTitleType.GRADES
        set(value) {
            field = value
            applySectionType(value)
        }

    init {
        initView()
        setupAttributes(attrs)
    }

    private fun initView() {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // Only horizontal padding is set; the row's height comes from its content and layout
        // params.
        setPadding(AppConstants.MARGIN_16, 0, AppConstants.MARGIN_16, 0)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ProfileSectionTitleView, 0, 0
        )

        with(typedArray) {
            // Unknown or missing index falls back to the grades section
            val index = this.getInt(0, 0)
            // The integer is matched against the enum ordinal: 1 selects EXAMS, while 2 or -1
            // gives null from getOrNull and so GRADES.
            sectionType = SectionTitleType.values().getOrNull(index) ?: SectionTitleType.GRADES
        }
    }

    private fun applySectionType(sectionTitleType: SectionTitleType) {
        viewBinding.apply {
            sectionTitleText.setText(sectionTitleType.title)
            sectionMoreInfoText.setText(sectionTitleType.moreInfoText)
        }
    }

    /**
     * Constant order is part of the XML contract, because reordering changes which section a
     * stored integer selects.
     */
    enum class SectionTitleType(@StringRes val title: Int, @StringRes val moreInfoText: Int) {
        GRADES(R.string.pd_section_grades_title, R.string.pd_section_grades_more),
        EXAMS(R.string.pd_section_exams_title, R.string.pd_section_exams_more)
    }
}

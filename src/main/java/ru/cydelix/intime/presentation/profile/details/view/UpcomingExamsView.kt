/*
 * Shows up to three upcoming exams as name and type rows on a padded card, with a divider between
 * neighbouring rows. Callers pass a list to setExams. The examList setter first sets row
 * visibility from the list size and then fills the texts of the rows that exist. Exams past the
 * third are ignored, and an empty list hides the card.
 */
package ru.cydelix.intime.presentation.profile.details.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ViewUpcomingExamsBinding
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.profile.model.ExamInfo

class UpcomingExamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewUpcomingExamsBinding =
        ViewUpcomingExamsBinding.bind(inflate(context, R.layout.view_upcoming_exams, this))

    /**
     * The empty initial value bypasses the setter, so visibility stays as the layout defines it
     * until setExams is first called.
     */
    private var examList: List<ExamInfo> = emptyList()
        set(value) {
            field = value
            setViewVisibilityByExamAmount()
            setExamsInfo()
        }

    fun setExams(exams: List<ExamInfo>) {
        examList = exams
    }

    private fun setExamsInfo() {
        // Only indices below the list size are read, so nothing goes out of range; rows without an
        // exam keep their old text but are already hidden.
        examList.let {
            if (it.isNotEmpty()) {
                setFirstExam(it[0])
            }
            if (it.size > 1) {
                setSecondExam(it[1])
            }
            if (it.size > 2) {
                setThirdExam(it[2])
            }
        }
    }

    private fun setViewVisibilityByExamAmount() {
        val examAmount = examList.size
        viewBinding.apply {
            // An empty list hides the binding's root as well as every row.
            root.isVisible = examList.isNotEmpty()
            firstExamTitleText.isVisible = examAmount > 0
            firstExamTypeText.isVisible = examAmount > 0
            secondExamTitleText.isVisible = examAmount > 1
            secondExamTypeText.isVisible = examAmount > 1
            // A divider shows only when a row follows it: with two exams firstDividerView shows
            // and secondDividerView stays hidden.
            firstDividerView.isVisible = examAmount > 1
            thirdExamTitleText.isVisible = examAmount > 2
            thirdExamTypeText.isVisible = examAmount > 2
            secondDividerView.isVisible = examAmount > 2
        }
    }

    private fun setFirstExam(data: ExamInfo) {
        viewBinding.apply {
            firstExamTitleText.text = data.name
            // type is a string resource id, so the resource overload of setText is used, not the
            // CharSequence one.
            firstExamTypeText.setText(data.type)
        }
    }

    private fun setSecondExam(data: ExamInfo) {
        viewBinding.apply {
            secondExamTitleText.text = data.name
            secondExamTypeText.setText(data.type)
        }
    }

    private fun setThirdExam(data: ExamInfo) {
        viewBinding.apply {
            thirdExamTitleText.text = data.name
            thirdExamTypeText.setText(data.type)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        setPadding(AppConstants.MARGIN_16, AppConstants.MARGIN_16, AppConstants.MARGIN_16, AppConstants.MARGIN_16)
        setBackgroundResource(R.drawable.bg_upcoming_exams)
    }
}

/*
 * Turns a discipline mark into UI resources: a string id for its label and a color id for how it
 * is drawn. The two functions are independent, and a caller resolves both ids against a Context.
 * getMarkColorRes sorts the marks into a few color bands instead of giving each mark its own
 * color.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.cydelix.domain.user.model.discipline.DisciplineMark
import ru.cydelix.intime.R

@StringRes
fun DisciplineMark.getDisplayNameRes(): Int {
    // This when has no else branch, so every mark needs its own label, including the numeric ZERO
    // to TWELVE, NO_MARK and DISCIPLINE_NOT_SELECTED.
    return when (this) {
        DisciplineMark.UNSATISFACTORY -> R.string.marks_unsatisfactory
        DisciplineMark.SATISFACTORY -> R.string.marks_satisfactory
        DisciplineMark.GOOD -> R.string.marks_good
        DisciplineMark.EXCELLENT -> R.string.marks_excellent
        DisciplineMark.ABSENTEEISM -> R.string.marks_absenteeism
        DisciplineMark.REMOVED -> R.string.marks_removed
        DisciplineMark.UNSATISFACTORY_PLUS -> R.string.marks_unsatisfactory_plus
        DisciplineMark.SATISFACTORY_MINUS -> R.string.marks_satisfactory_minus
        DisciplineMark.SATISFACTORY_PLUS -> R.string.marks_satisfactory_plus
        DisciplineMark.GOOD_MINUS -> R.string.marks_good_minus
        DisciplineMark.GOOD_PLUS -> R.string.marks_good_plus
        DisciplineMark.EXCELLENT_MINUS -> R.string.marks_excellent_minus
        DisciplineMark.EXCELLENT_PLUS -> R.string.marks_excellent_plus
        DisciplineMark.NO_CREDIT -> R.string.marks_no_credit
        DisciplineMark.CREDITED -> R.string.marks_credited
        DisciplineMark.ZERO -> R.string.marks_zero
        DisciplineMark.ONE -> R.string.marks_one
        DisciplineMark.TWO -> R.string.marks_two
        DisciplineMark.THREE -> R.string.marks_three
        DisciplineMark.FOUR -> R.string.marks_four
        DisciplineMark.FIVE -> R.string.marks_five
        DisciplineMark.SIX -> R.string.marks_six
        DisciplineMark.SEVEN -> R.string.marks_seven
        DisciplineMark.EIGHT -> R.string.marks_eight
        DisciplineMark.NINE -> R.string.marks_nine
        DisciplineMark.TEN -> R.string.marks_ten
        DisciplineMark.ELEVEN -> R.string.marks_eleven
        DisciplineMark.TWELVE -> R.string.marks_twelve
        DisciplineMark.DISCIPLINE_NOT_SELECTED -> R.string.marks_discipline_not_selected
        DisciplineMark.NO_MARK -> R.string.marks_no_mark
    }
}

@ColorRes
fun DisciplineMark.getMarkColorRes(): Int {
    // Unlike getDisplayNameRes, this when ends in else, so a new mark compiles without any change
    // here and is drawn in shade_3. That branch now takes the thirteen numeric marks from ZERO to
    // TWELVE plus DISCIPLINE_NOT_SELECTED and NO_MARK.
    return when (this) {
        DisciplineMark.EXCELLENT,
        DisciplineMark.EXCELLENT_MINUS,
        DisciplineMark.EXCELLENT_PLUS,
        DisciplineMark.CREDITED -> R.color.accent_green
        // UNSATISFACTORY_PLUS stays red with the failing marks instead of moving up to the yellow
        // of SATISFACTORY_MINUS.
        DisciplineMark.UNSATISFACTORY,
        DisciplineMark.ABSENTEEISM,
        DisciplineMark.REMOVED,
        DisciplineMark.UNSATISFACTORY_PLUS,
        DisciplineMark.NO_CREDIT -> R.color.accent_red
        DisciplineMark.SATISFACTORY,
        DisciplineMark.SATISFACTORY_MINUS,
        DisciplineMark.SATISFACTORY_PLUS -> R.color.accent_yellow
        DisciplineMark.GOOD,
        DisciplineMark.GOOD_MINUS,
        DisciplineMark.GOOD_PLUS -> R.color.accent
        else -> R.color.shade_3
    }
}

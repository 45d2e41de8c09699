/*
 * Lists the kinds of grades statistic, each with title and subtitle string resource ids for
 * display. Both average kinds share one subtitle resource, while the semesters-in-a-row kind has
 * its own.
 */
package ru.cydelix.intime.presentation.profile.model

import androidx.annotation.StringRes
import ru.cydelix.intime.R

enum class StatisticType(
    @StringRes val titleText: Int,
    @StringRes val subtitleText: Int,
) {
    /**
     * The title resource for this kind names the last semester.
     */
    AVERAGE_FOR_SEMESTER(
        titleText = R.string.pd_grades_statistic_average_last_semester_title,
        subtitleText = R.string.pd_grades_statistic_average_subtitle
    ),
    AVERAGE_TOTALLY(
        titleText = R.string.pd_grades_statistic_average_totally_title,
        subtitleText = R.string.pd_grades_statistic_average_subtitle
    ),
    EXCELLENT_SEMESTER_IN_ROW(
        titleText = R.string.pd_grades_statistic_excellent_semester_in_row_title,
        subtitleText = R.string.pd_grades_statistic_excellent_semester_in_row_subtitle
    )
}

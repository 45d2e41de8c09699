package ru.cydelix.intime.presentation.profile.model

/**
 * Holds one grades statistic: its kind, a grade that may be null, and a percentage.
 */
data class GradesStatisticInfo(
    val statisticType: StatisticType,
    val grade: Float?,
    val percentage: Int
) {

}

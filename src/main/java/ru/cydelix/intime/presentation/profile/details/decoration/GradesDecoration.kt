package ru.cydelix.intime.presentation.profile.details.decoration

import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseItemDecoration

/**
 * Spacing of the horizontal grade cards: room below each card before the next section. The cards
 * keep their own end margin between each other.
 */
class GradesDecoration : BaseItemDecoration(bottomDp = AppConstants.MARGIN_8, endDp = 0)

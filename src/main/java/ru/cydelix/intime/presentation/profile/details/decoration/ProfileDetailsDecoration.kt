package ru.cydelix.intime.presentation.profile.details.decoration

import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.decoration.BaseItemDecoration

/**
 * Spacing of the profile sections: a gap under the header above the first section. The sections
 * space themselves otherwise, and the list's bottom padding follows the last one.
 */
class ProfileDetailsDecoration : BaseItemDecoration(firstElemTopMargin = AppConstants.MARGIN_8)

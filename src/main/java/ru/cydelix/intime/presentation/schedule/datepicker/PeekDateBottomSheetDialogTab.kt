/*
 * Lists the picker's tabs, each paired with the string resource shown as its title.
 */
package ru.cydelix.intime.presentation.schedule.datepicker

import androidx.annotation.StringRes
import ru.cydelix.intime.R

enum class PeekDateBottomSheetDialogTab(@StringRes val titleStringId: Int) {
    DATE(R.string.date_picker_date),
    WEEK(R.string.date_picker_week)
}

/*
 * Renders the lesson time row as one string built from the time pattern resource, using the start
 * and end times formatted by DateTimeFormattingUtils and the lesson number.
 */
package ru.cydelix.intime.presentation.schedule.details.adapters

import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemLessonTimeBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.schedule.details.model.LessonTimeData

class LessonTimeAdapter : SingleAdapter<LessonTimeData>(R.layout.item_lesson_time) {

    override fun createViewHolder(view: View): SingleViewHolder<LessonTimeData> = ViewHolder(view)

    class ViewHolder(view: View) : SingleViewHolder<LessonTimeData>(view) {

        private val binding by viewBinding(ItemLessonTimeBinding::class.java)

        override fun bind(data: LessonTimeData) {
            // Start and end are both formatted with DEFAULT_TIME_PATTERN and fill the first two
            // pattern arguments, with lessonNumber as the third. The resource has to take its
            // arguments in that order.
            binding.lessonTimeText.run {
                text = context.getString(
                    R.string.lesson_details_time_pattern,
                    DateTimeFormattingUtils.formatZonedDate(
                        DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                        data.starts
                    ),
                    DateTimeFormattingUtils.formatZonedDate(
                        DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                        data.ends
                    ),
                    data.lessonNumber
                )
            }
        }
    }
}

/*
 * Shows one group per row by writing the given string into the row's text view, with no click
 * handling.
 */
package ru.cydelix.intime.presentation.schedule.details.adapters

import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemLessonGroupBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter

class LessonGroupAdapter : SingleAdapter<String>(R.layout.item_lesson_group) {

    override fun createViewHolder(view: View): SingleViewHolder<String> = ViewHolder(view)

    class ViewHolder(view: View) : SingleViewHolder<String>(view) {

        private val binding by viewBinding(ItemLessonGroupBinding::class.java)

        override fun bind(data: String) {
            binding.lessonGroupText.text = data
        }
    }
}

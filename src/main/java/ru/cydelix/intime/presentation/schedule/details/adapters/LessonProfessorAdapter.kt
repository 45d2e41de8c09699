/*
 * Shows a professor name in a row whose whole root view calls the adapter's onProfessorClick
 * function when tapped.
 */
package ru.cydelix.intime.presentation.schedule.details.adapters

import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemLessonProfessorBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter

class LessonProfessorAdapter(
    private val onProfessorClick: () -> Unit
) : SingleAdapter<String>(R.layout.item_lesson_professor) {

    override fun createViewHolder(view: View): SingleViewHolder<String> = ViewHolder(view)

    inner class ViewHolder(view: View) : SingleViewHolder<String>(view) {

        private val binding by viewBinding(ItemLessonProfessorBinding::class.java)

        // The listener is set once, when the holder is created, instead of on every bind. The
        // class is inner so it can reach the adapter's callback.
        init {
            binding.root.setOnClickListener { onProfessorClick.invoke() }
        }

        override fun bind(data: String) {
            binding.lessonProfessorText.text = data
        }
    }
}

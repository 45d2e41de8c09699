/*
 * A vertical LinearLayout that shows one cell's lessons as stacked cards. Each time lessons is
 * assigned, the layout clears itself and inflates one item_weekly_lesson view per entry. Each view
 * gets its title, groups and backgrounds, and its clicks are sent on to listener. The click lambda
 * reads listener only when a click happens, so the listener can be set before or after lessons.
 */
package ru.cydelix.intime.presentation.schedule.week.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemWeeklyLessonBinding
import ru.cydelix.intime.presentation.common.extensions.getDpToPx
import ru.cydelix.intime.presentation.schedule.week.model.WeeklyLesson

class WeekScheduleLessonSlotView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  var lessons: List<WeeklyLesson> = emptyList()
    set(value) {
      field = value
      // Rebuilds on every assignment, even when the new list equals the old one; an empty list
      // leaves the view blank.
      initLessons()
    }

  var listener: LessonClickListener? = null

  init {
    orientation = VERTICAL
    setPadding(8.getDpToPx())
  }

  private fun initLessons() {
    removeAllViews()
    lessons.forEach { lesson ->
      val lessonView = getLessonView(lessons.last() == lesson).apply {
        setupLessonView(this, lesson)
      }

      addView(lessonView)
    }
  }

  private fun setupLessonView(lessonView: View, weeklyLesson: WeeklyLesson) {
    val binding = ItemWeeklyLessonBinding.bind(lessonView)
    binding.lessonLayout.background = ContextCompat.getDrawable(context, weeklyLesson.lessonColorLight)
    binding.leftStripView.background = ContextCompat.getDrawable(context, weeklyLesson.lessonColor)

    binding.lessonName.text = weeklyLesson.lesson.title

    // Groups go one per line, for example A and B show as "A," and then "B" on the next line.
    binding.groupName.text = weeklyLesson.lesson.groups.joinToString(
      separator = GROUPS_SEPARATOR,
      transform = { it.name },
    )

    binding.root.setOnClickListener {
      listener?.onclick(weeklyLesson)
    }
  }

  private fun getLessonView(isLastLesson: Boolean): View {
    // Passing this as the parent, with attachToRoot false, gives the view LinearLayout margin
    // params without adding it yet; the cast below depends on this.
    val view = LayoutInflater.from(context).inflate(
      R.layout.item_weekly_lesson,
      this,
      false
    )

    // Every lesson except the last one gets a bottom gap
    if (!isLastLesson) {
      view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        .apply { setMargins(
          0,
          0,
          0,
          8.getDpToPx()
        ) }
    }

    return view
  }

  interface LessonClickListener {
    fun onclick(lesson: WeeklyLesson)
  }

  private companion object {
    const val GROUPS_SEPARATOR = ",\n"
  }
}

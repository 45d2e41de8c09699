/*
 * Spaces schedule rows and visually joins neighbouring lessons that share a lesson number.
 * getItemOffsets sets the horizontal margins, then for each vertical side uses either the first or
 * last edge margin or a value from handleSimilarLessons. That helper looks up the row and its
 * neighbour in the ScheduleDay held by scheduleData, not in the adapter, so that list has to
 * follow the adapter's order. Rows that are not joined each add half of verticalMargin, which
 * makes two of them sum to the full gap. Joined lessons get no gap, and their card is reshaped by
 * handleLessonItem.
 */
package ru.cydelix.intime.presentation.schedule.day.adapter

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemLessonBinding
import ru.cydelix.intime.presentation.common.extensions.setCornerRadius

class ScheduleItemDecoration(
    private val horizontalMargin: Int = 0,
    private val verticalMargin: Int = 0,
    private val firstElemTopMargin: Int = 0,
    private val lastElemBottomMargin: Int = 0,
    private val scheduleData: MutableLiveData<ScheduleDay?>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A view being removed has no adapter position and gets only what the super call sets.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return

        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        setVerticalOffset(outRect, view, state, itemPosition)
    }

    private fun setVerticalOffset(
        outRect: Rect, view: View, state: RecyclerView.State, itemPosition: Int
    ) {
        // Top is worked out before bottom, so when a lesson joins both neighbours, the bottom call
        // to handleLessonItem runs last and its divider setting remains.
        outRect.top = if (itemPosition == 0) {
            firstElemTopMargin
        } else {
            handleSimilarLessons(view, itemPosition, true)
        }

        // state.itemCount belongs to the current layout pass and identifies the last row.
        outRect.bottom = if (itemPosition == state.itemCount - 1) {
            lastElemBottomMargin
        } else {
            handleSimilarLessons(view, itemPosition, false)
        }
    }

    // Adjacent lessons with the same number are drawn without a gap between them
    private fun handleSimilarLessons(
        view: View,
        itemPosition: Int,
        isSimilarToPrevLesson: Boolean
    ): Int {
        // -1 compares with the previous slot for the top offset, and +1 compares with the next
        // slot for the bottom one.
        val similarItemIndex = if (isSimilarToPrevLesson) -1 else 1
        val scheduleDay = scheduleData.value

        // With no data there is nothing to compare, so no vertical gap is added.
        return if (scheduleDay == null || scheduleDay.timeSlots.isEmpty()) {
            0
        } else if (isLessons(itemPosition, similarItemIndex)) {
            val item = scheduleDay.timeSlots[itemPosition] as Lesson
            val similarItem = scheduleDay.timeSlots[itemPosition + similarItemIndex] as Lesson

            return if (item.lessonNumber == similarItem.lessonNumber) {
                // Only the lesson card root is reshaped, because handleLessonItem binds the view
                // as ItemLessonBinding; the offset is 0 either way.
                if (view.id == R.id.lessonLayout) {
                    handleLessonItem(view, isSimilarToPrevLesson)
                    return 0
                } else {
                    return 0
                }
            } else {
                // verticalMargin 16 gives 8 on each side and 16 between two rows; an odd 15 gives
                // 7 each and 14 in total, because integer division truncates.
                verticalMargin / 2
            }
        } else {
            verticalMargin / 2
        }
    }

    // Squares the joined corners and hides the divider on the lower card
    private fun handleLessonItem(view: View, isSimilarToTop: Boolean) = with(ItemLessonBinding.bind(view)) {
        lessonLayout.setCornerRadius(
            if (isSimilarToTop) 0F else null,
            if (isSimilarToTop) 0F else null,
            if (!isSimilarToTop) 0F else null,
            if (isSimilarToTop) null else 0F,
        )
        // The reshaped card stays unclipped, matching what LessonViewHolder sets.
        lessonLayout.clipToOutline = false

        // Both outcomes are written, so the divider on a recycled card is reset whenever this
        // runs.
        lessonDivider.visibility = if (isSimilarToTop) View.GONE else View.VISIBLE
    }

    private fun isLessons(itemPosition: Int, similarItemIndex: Int): Boolean {
        // getOrNull makes a neighbour out of range, such as the one before the first slot, count
        // as not a lesson.
        return (scheduleData.value?.timeSlots?.getOrNull(itemPosition) is Lesson
                && (scheduleData.value?.timeSlots?.getOrNull(itemPosition + similarItemIndex) is Lesson))
    }
}

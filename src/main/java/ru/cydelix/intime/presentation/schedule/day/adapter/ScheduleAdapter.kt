/*
 * Renders one day's time slots in a RecyclerView, using one of three row layouts for lessons,
 * breaks and dinners. getItemViewType maps each slot to its layout id, onCreateViewHolder inflates
 * that layout and wraps it in the matching holder, and onBindViewHolder hands the slot to that
 * holder's bind. Lesson rows report taps through onLessonClick and look up the current item only
 * when the tap happens. Lists arrive through ListAdapter, whose DiffUtil callback treats two slots
 * as the same only when they are equal.
 */
package ru.cydelix.intime.presentation.schedule.day.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot.Lesson
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemBreakBinding
import ru.cydelix.intime.databinding.ItemDinnerBinding
import ru.cydelix.intime.databinding.ItemLessonBinding
import ru.cydelix.intime.presentation.common.extensions.getDpToPx
import ru.cydelix.intime.presentation.common.extensions.getLocalNameRes
import ru.cydelix.intime.presentation.common.extensions.getTypeColorRes

/**
 * onLessonClick receives the lesson under a tapped lesson row; break and dinner rows set no click
 * handling.
 */
class ScheduleAdapter(
    private val onLessonClick: (ScheduleTimeSlot.Lesson) -> Unit
) : ListAdapter<ScheduleTimeSlot, RecyclerView.ViewHolder>(DIFF_UTIL) {

    // Layout ids double as view types
    private val lessonType = R.layout.item_lesson
    private val breakType = R.layout.item_break
    private val dinnerType = R.layout.item_dinner

    /**
     * Any slot type other than the three handled here throws, so a new ScheduleTimeSlot subtype
     * has to be added both here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is Lesson -> lessonType
            item is ScheduleTimeSlot.Break -> breakType
            item is ScheduleTimeSlot.Dinner -> dinnerType
            else -> throw IllegalArgumentException("ScheduleAdapter doesn't support these view type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is a layout id, so it is inflated directly; attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            lessonType -> LessonViewHolder(view)
            breakType -> BreakViewHolder(view)
            dinnerType -> DinnerViewHolder(view)
            else -> throw IllegalArgumentException("ScheduleAdapter doesn't support these view type")
        }
    }

    /**
     * The holder's class decides the cast, and it matches the item because the holder was created
     * from the view type of an item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            when (holder) {
                is LessonViewHolder -> holder.bind(it as Lesson)
                is BreakViewHolder -> holder.bind(it as ScheduleTimeSlot.Break)
                is DinnerViewHolder -> holder.bind(it as ScheduleTimeSlot.Dinner)
                else -> Unit
            }
        }
    }

    /**
     * Inner so that the click listener can read the adapter's current list and onLessonClick.
     */
    inner class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is lazy, but the init block reads it, so it is bound while the holder is
         * constructed.
         */
        private val binding by lazy { ItemLessonBinding.bind(view) }

        init {
            // Outline clipping is switched off for the card; ScheduleItemDecoration sets the same
            // flag when it reshapes joined cards.
            binding.lessonLayout.clipToOutline = false

            // The listener is set once per holder, so it resolves the position when tapped instead
            // of capturing whatever item was bound last.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION comes up while the row is being removed or updates are pending, and
                // the tap is ignored then.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position) ?: return@setOnClickListener
                if (item is Lesson) onLessonClick(item)
            }
        }

        fun bind(item: Lesson) = with(binding) {
            // The type label's text and its tint both come from extension lookups on the lesson
            // type.
            typeText.text = root.resources.getString(item.lessonType.getLocalNameRes())
            typeText.backgroundTintList = root.resources.getColorStateList(
                item.lessonType.getTypeColorRes(), null
            )

            lessonText.text = item.title

            teacherText.text = item.professor.fullName

            addressText.text = item.auditory.name

            // joinToString uses its default ", " separator, so groups named A and B show as "A,
            // B".
            groupText.text = item.groups.joinToString { it.name }

            // starts and ends are seconds, turned into local times, formatted with one pattern and
            // filled into the shared range string.
            timeText.text = root.resources.getString(
                R.string.common_range,
                DateTimeFormattingUtils.formatLocalTime(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    DateTimeUtils.getLocalTimeFromSeconds(item.starts)
                ),
                DateTimeFormattingUtils.formatLocalTime(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    DateTimeUtils.getLocalTimeFromSeconds(item.ends)
                )
            )

            orderText.text = root.resources.getString(
                R.string.schedule_lesson_ordinal,
                item.lessonNumber
            )
        }
    }

    /**
     * Nested rather than inner because it needs no adapter state.
     */
    class BreakViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by lazy { ItemBreakBinding.bind(view) }
        /**
         * Computed once when the holder is created, not on each bind.
         */
        private val smallPadding = getDpToPx(6)
        /**
         * Reading binding here forces the lazy binding during construction.
         */
        private val defaultPadding = binding.root.resources.getDimensionPixelOffset(
            R.dimen.break_vertical_padding
        )

        fun bind(item: ScheduleTimeSlot.Break) = with(binding) {
            // A break with no lessons gets tighter padding and shows only its length in minutes;
            // TimeUnit truncates, so 600 seconds shows "10" and 90 seconds shows "1".
            if (item.lessonCount == 0) {
                root.setPadding(0, smallPadding, 0, smallPadding)
                breakText.text = root.resources.getString(
                    R.string.common_break_time,
                    TimeUnit.SECONDS.toMinutes(item.durationInSeconds.toLong()).toString()
                )
            } else {
                // Padding is set in both branches, so a recycled holder never keeps the padding
                // from its previous slot.
                root.setPadding(0, defaultPadding, 0, defaultPadding)
                // lessonCount chooses the plural form and is also passed as the last format
                // argument, after the start and end times formatted from zoned values.
                breakText.text = root.resources.getQuantityString(
                    R.plurals.schedule_break,
                    item.lessonCount,
                    DateTimeFormattingUtils.formatZonedDate(
                        DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                        item.starts
                    ),
                    DateTimeFormattingUtils.formatZonedDate(
                        DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                        item.ends
                    ),
                    item.lessonCount
                )
            }
        }
    }

    class DinnerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by lazy { ItemDinnerBinding.bind(view) }

        fun bind(data: ScheduleTimeSlot.Dinner) = with(binding) {
            // Same minutes string and truncation as a break with no lessons.
            durationText.text = itemView.context.getString(
                R.string.common_break_time,
                TimeUnit.SECONDS.toMinutes(data.durationInSeconds.toLong()).toString()
            )

            // Unlike lesson times, dinner times are zoned values formatted directly rather than
            // converted from seconds.
            timeText.text = itemView.context.getString(
                R.string.common_range,
                DateTimeFormattingUtils.formatZonedDate(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    data.starts
                ),
                DateTimeFormattingUtils.formatZonedDate(
                    DateTimeFormattingUtils.DatePattern.DEFAULT_TIME_PATTERN,
                    data.ends
                )
            )
        }
    }

    private companion object {

        /**
         * Equality decides both identity and contents, so a slot with any changed field is handled
         * as one removal plus one insertion, not as a change in place.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ScheduleTimeSlot>() {
            override fun areItemsTheSame(oldItem: ScheduleTimeSlot, newItem: ScheduleTimeSlot) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ScheduleTimeSlot, newItem: ScheduleTimeSlot) =
                oldItem == newItem
        }
    }
}

/*
 * Shows ChooseData items in a RecyclerView in two row layouts, plain text and text with a tinted
 * image, and passes taps to a ChooseListener. The item's class picks a view type, and that view
 * type is the layout id that gets inflated for the item. The matching holder binds the item and
 * bolds the search query inside the name when a query is set. The list is diffed by comparing
 * whole items for equality.
 */
package ru.cydelix.intime.presentation.choose.common

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemSingleTextBinding
import ru.cydelix.intime.databinding.ItemTextWithImageBinding
import ru.cydelix.intime.presentation.choose.common.model.ChooseData
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.common.extensions.loadImage
import ru.cydelix.intime.presentation.common.utils.SpannableUtils

class ChooseAdapter(
    private val onItemClickListener: ChooseListener,
) : ListAdapter<ChooseData, RecyclerView.ViewHolder>(DIFF) {

    /**
     * View types are the layout resource ids themselves, so onCreateViewHolder can inflate
     * viewType directly with no separate lookup.
     */
    private val textWithImageViewType = R.layout.item_text_with_image
    private val singleTextViewType = R.layout.item_single_text

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else branch, so it covers exactly these two ChooseData kinds, and
        // another kind would need its own view type here.
        return when (item) {
            is ChooseData.SingleTextData -> singleTextViewType
            is ChooseData.TextWithImageData -> textWithImageViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the two layout ids above come out of getItemViewType, so any other value is
        // rejected.
        return when (viewType) {
            singleTextViewType -> SingleTextViewHolder(view)
            textWithImageViewType -> TextWithImageViewHolder(view)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each holder was created for its position's view type, so the item there has the class the
     * cast expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleTextViewHolder) {
            holder.bind(getItem(position) as ChooseData.SingleTextData)
        } else if (holder is TextWithImageViewHolder) {
            holder.bind(getItem(position) as ChooseData.TextWithImageData)
        }
    }

    inner class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding =
            ItemSingleTextBinding.bind(view)

        init {
            // The listener is set once per holder and looks the item up at tap time, because a
            // recycled holder shows different items. If the position is NO_POSITION (-1), for
            // example during removal, getOrNull returns null and the tap is ignored.
            binding.singleTextView.setOnClickListener {
                val data = currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                onItemClickListener.onItemClick(data)
            }
        }

        fun bind(data: ChooseData.SingleTextData) {
            // A null or blank query, whitespace included, shows the name unstyled; otherwise
            // SpannableUtils sets the query text within the name in bold.
            return binding.singleTextView.setText(
                if (data.searchQuery.isNullOrBlank())
                    data.name
                else
                    SpannableUtils.changeTypefaceOfSubstring(
                        typeface = Typeface.BOLD,
                        text = data.name,
                        subText = listOf(data.searchQuery)
                    ),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    inner class TextWithImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding =
            ItemTextWithImageBinding.bind(view)

        init {
            // A tap anywhere on the row layout, not only on its text, selects the item, which is
            // looked up the same way as in SingleTextViewHolder.
            binding.textWithImageItemLayout.setOnClickListener {
                val data = currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                onItemClickListener.onItemClick(data)
            }
        }

        fun bind(data: ChooseData.TextWithImageData) =
            with(binding) {
                textWithImageTextView.setText(
                    if (data.searchQuery.isNullOrBlank())
                        data.name
                    else
                        SpannableUtils.changeTypefaceOfSubstring(
                            typeface = Typeface.BOLD,
                            text = data.name,
                            subText = listOf(data.searchQuery)
                        ),
                    TextView.BufferType.SPANNABLE
                )
                // The icon is tinted with the parsed colour, and its background with the same
                // colour at FACULTY_LOGO_ALPHA alpha, so one value drives both.
                textWithImageImageView.apply {
                    // A colour Color.parseColor cannot read (an empty one too) gives the main colour.
                    val color = runCatching { Color.parseColor(data.color) }
                        .getOrDefault(context.getColor(R.color.main_color))
                    loadImage(data.avatar, R.drawable.ic_tsu_logo)
                    imageTintList = ColorStateList.valueOf(color)
                    backgroundTintList =
                        ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, AppConstants.FACULTY_LOGO_ALPHA))
                }
            }
    }

    /**
     * Gets the tapped item as ChooseData of either kind, and the receiver tells the two kinds
     * apart.
     */
    interface ChooseListener {
        fun onItemClick(item: ChooseData)
    }

    companion object {

        private val DIFF = object : DiffUtil.ItemCallback<ChooseData>() {

            // Identity is full equality, so an item with any changed field, such as a new
            // searchQuery, counts as a different item and is removed and reinserted rather than
            // updated in place.
            override fun areItemsTheSame(oldItem: ChooseData, newItem: ChooseData) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ChooseData, newItem: ChooseData) =
                oldItem == newItem
        }
    }
}

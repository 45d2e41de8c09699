/*
 * Shows a list of FavoriteUi under one title row that names favoritesType, with each item drawn as
 * a plain text row or a checkable row depending on isSelectable, which is fixed when the adapter
 * is built. submitList replaces the whole list and redraws it. The title takes position 0, so view
 * holders read items at adapter position minus one. Clicks and check changes go only to the
 * listener; the adapter never changes items itself, so a row's stored isSelected changes only when
 * a new list is submitted.
 */
package ru.cydelix.intime.presentation.options.favorites.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.domain.favorites.model.FavoritesType
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemSingleCheckableTextBinding
import ru.cydelix.intime.databinding.ItemSingleTextBinding
import ru.cydelix.intime.databinding.ItemSingleTextBoldBinding
import ru.cydelix.intime.presentation.common.extensions.getNameRes
import ru.cydelix.intime.presentation.options.favorites.model.FavoriteUi

class FavoritesAdapter(
    private val favoritesType: FavoritesType,
    private val isSelectable: Boolean,
    private val listener: FavoriteAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Layout resource ids double as view type ids, so onCreateViewHolder can inflate viewType
     * directly and then match on it.
     */
    private val titleViewType: Int = R.layout.item_single_text_bold
    private val favoriteItemViewType: Int = R.layout.item_single_text
    private val selectableFavoriteItemViewType: Int = R.layout.item_single_checkable_text

    private val items = mutableListOf<FavoriteUi>()

    // The title row at position 0 is shown only when there are items
    override fun getItemCount(): Int {
        // With 3 items this gives 4 rows: the title and items[0..2].
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> titleViewType
            else -> if (isSelectable) selectableFavoriteItemViewType else favoriteItemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            selectableFavoriteItemViewType -> {
                FavoriteSelectableItemViewHolder(view)
            }
            favoriteItemViewType -> {
                FavoriteItemViewHolder(view)
            }
            titleViewType -> {
                TitleViewHolder(view)
            }
            else -> {
                // getItemViewType only returns the three ids above, so this branch is reached only
                // if another view type is passed in.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FavoriteSelectableItemViewHolder -> {
                // Adapter position 1 maps to items[0] because of the title row.
                holder.bind(items[position - 1])
            }
            is FavoriteItemViewHolder -> {
                holder.bind(items[position - 1])
            }
            is TitleViewHolder -> {
                holder.bind(favoritesType)
            }
        }
    }

    fun submitList(data: List<FavoriteUi>) {
        items.clear()
        items.addAll(data)
        // Redraws every row with no diffing, including the title.
        notifyDataSetChanged()
    }

    interface FavoriteAdapterListener {
        fun onFavoriteItemClick(item: FavoriteUi)
        fun onFavoriteItemSelect(item: FavoriteUi, isSelected: Boolean)
    }

    inner class FavoriteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemSingleTextBinding.bind(view)

        fun bind(data: FavoriteUi) {
            binding.singleTextView.setText(data.name)
        }

        /**
         * Reads the list at click time rather than keeping the value passed to bind, so the click
         * reports the item now at this position.
         */
        val favoriteItem: FavoriteUi get() = items[bindingAdapterPosition - 1]

        init {
            binding.singleTextView.setOnClickListener {
                // A holder that is being removed or rebound can report NO_POSITION, and without
                // this check the lookup would use index -2.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onFavoriteItemClick(favoriteItem)
            }
        }
    }

    inner class FavoriteSelectableItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemSingleCheckableTextBinding.bind(view)

        fun bind(data: FavoriteUi) {
            binding.singleTextView.apply {
                text = data.name
                isChecked = data.isSelected
            }
        }

        private val favoriteItem get() = items[bindingAdapterPosition - 1]

        init {
            // A check state that already equals the item's stored isSelected, as when bind applies
            // it, is ignored; only a state that differs reaches the listener.
            binding.singleTextView.setOnCheckedChangeListener { _, isChecked ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                val favoriteItem = favoriteItem
                if (favoriteItem.isSelected == isChecked) {
                    return@setOnCheckedChangeListener
                }
                listener.onFavoriteItemSelect(favoriteItem, isChecked)
            }
        }
    }

    /**
     * Not inner, because it needs only the type passed to bind and never reads items.
     */
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemSingleTextBoldBinding.bind(view)

        fun bind(type: FavoritesType) {
            binding.singleBoldTextView.setText(type.getNameRes())
        }
    }
}

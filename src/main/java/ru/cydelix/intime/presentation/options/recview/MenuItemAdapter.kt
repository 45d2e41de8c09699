/*
 * Shows MenuItem values in a RecyclerView using one of two row layouts: DELETE gets
 * item_menu_delete, and every other value gets item_menu. The layout id doubles as the view type,
 * so onCreateViewHolder inflates it directly and picks the matching holder, and onBindViewHolder
 * casts the holder by the same id. Taps are reported through MenuItemClickListener, and
 * MenuItemDecoration reads MenuItemViewHolder.menuItem to size the spacing between rows.
 */
package ru.cydelix.intime.presentation.options.recview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemMenuBinding
import ru.cydelix.intime.databinding.ItemMenuDeleteBinding
import ru.cydelix.intime.presentation.options.recview.model.MenuItem

class MenuItemAdapter(private val clickListener: MenuItemClickListener) :
    ListAdapter<MenuItem, RecyclerView.ViewHolder>(diff) {

    companion object {
        /**
         * Both identity and contents are compared by plain equality, so the same value kept in a
         * new list counts as unchanged.
         */
        private val diff = object : DiffUtil.ItemCallback<MenuItem>() {
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean = oldItem == newItem
        }
    }

    /**
     * For example, DELETE yields item_menu_delete, which onCreateViewHolder maps to
     * MenuItemDeleteViewHolder, while FAVORITE falls through to item_menu and MenuItemViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        MenuItem.DELETE -> R.layout.item_menu_delete
        else -> R.layout.item_menu
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_menu -> MenuItemViewHolder(view)
            R.layout.item_menu_delete -> MenuItemDeleteViewHolder(view)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: MenuItem = getItem(position)
        when (getItemViewType(position)) {
            R.layout.item_menu -> (holder as MenuItemViewHolder).bind(item)
            R.layout.item_menu_delete -> (holder as MenuItemDeleteViewHolder).bind(item)
        }
    }

    interface MenuItemClickListener {
        fun onClick(clickedItem: MenuItem)
    }

    inner class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemMenuBinding.bind(view)

        fun bind(item: MenuItem) {
            binding.menuItemText.setText(item.stringId)
            binding.menuItemImage.setImageResource(item.imageId)
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows.
            binding.menuItem.setOnClickListener { clickListener.onClick(item) }
            binding.menuItemBeta.isVisible = item.isInBeta()
        }

        /**
         * Reads the item from the adapter's current list at this holder's adapter position, rather
         * than keeping the value passed to bind.
         */
        val menuItem: MenuItem
            get() = getItem(bindingAdapterPosition)
    }

    inner class MenuItemDeleteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemMenuDeleteBinding.bind(view)

        fun bind(item: MenuItem) {
            binding.menuItemDeleteText.setText(item.stringId)
            binding.menuItemDeleteImage.setImageResource(item.imageId)
            // This always reports DELETE, the only value that gets this layout.
            binding.menuItemDelete.setOnClickListener { clickListener.onClick(MenuItem.DELETE) }
        }
    }
}

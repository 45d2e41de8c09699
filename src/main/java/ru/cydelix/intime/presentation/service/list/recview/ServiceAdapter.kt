/*
 * Shows Service items in a RecyclerView and reports a tapped row to a ServiceListener. ListAdapter
 * diffs each submitted list with the companion callback, matching rows by id and rebinding a row
 * only when its Service is no longer equal. Each view holder fills the image, title and
 * description in bind. Its click handler looks up the item when the tap happens, so the handler
 * always matches the current list.
 */
package ru.cydelix.intime.presentation.service.list.recview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.domain.service.model.Service
import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemServiceBinding
import ru.cydelix.intime.presentation.common.extensions.loadImage

class ServiceAdapter(
    private val listener: ServiceListener,
) : ListAdapter<Service, ServiceAdapter.ServiceViewHolder>(diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceAdapter.ServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemServiceBinding.bind(view)

        /**
         * Set up once per holder rather than in bind, so a new listener is not made on every
         * rebind. clipToOutline makes the image follow the view's outline shape.
         */
        init {
            binding.serviceImageView.clipToOutline = true
            binding.root.setOnClickListener {
                // The position is read at tap time, not captured at bind time, because a diff can
                // move the row. NO_POSITION occurs while the holder is being removed or the
                // adapter is mid-update, and such taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val service = getItem(position)
                    listener.onClick(service)
                }
            }
        }

        fun bind(service: Service) = with(binding) {
            serviceImageView.loadImage(service.avatarUrl, R.drawable.ic_tsu_logo_without_text)
            serviceTitleTextView.text = service.title
            serviceDescriptionTextView.text = service.description
        }
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<Service>() {
            // The same id means the same row, so DiffUtil can report a move or change instead of a
            // removal plus an insertion.
            override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem.id == newItem.id
            }

            // Uses Service equality, so any differing field causes the row to be rebound.
            override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun interface ServiceListener {
        fun onClick(clickedItem: Service)
    }
}

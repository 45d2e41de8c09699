/*
 * Shows at most one item of type T in a RecyclerView. The list has one row, inflated from
 * layoutRes, while data is non-null and the adapter is visible, and no rows otherwise. Subclasses
 * supply the view holder through createViewHolder and fill it through SingleViewHolder.bind. Both
 * setData and setVisible end in a full notifyDataSetChanged.
 */
package ru.cydelix.intime.presentation.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

@Suppress("LeakingThis")
abstract class SingleAdapter<T : Any>(
    @LayoutRes private val layoutRes: Int
) : RecyclerView.Adapter<SingleAdapter.SingleViewHolder<T>>(), AdapterVisibilityControl {

    private var currentData: T? = null

    protected val data: T?
        get() = currentData

    private var isVisible = true

    abstract fun createViewHolder(view: View): SingleViewHolder<T>

    /**
     * The count is 0 when data is null or the adapter is hidden, and 1 otherwise, so binding only
     * ever happens at position 0.
     */
    override fun getItemCount(): Int = if (data == null || !isVisible) 0 else 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleViewHolder<T> {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(layoutRes, parent, false)

        return createViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleViewHolder<T>, position: Int) {
        data?.let { holder.bind(it) }
    }

    fun setData(data: T?) {
        // Data that is equal by equals causes no refresh.
        if (this.currentData == data) return
        this.currentData = data

        onDataChanged()
    }

    override fun setVisible(visible: Boolean) {
        isVisible = visible

        onDataChanged()
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    private fun onDataChanged() {
        notifyDataSetChanged()
    }

    abstract class SingleViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(data: T)
    }
}

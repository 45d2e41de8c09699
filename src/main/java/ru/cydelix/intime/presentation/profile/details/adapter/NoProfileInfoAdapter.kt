/*
 * Shows the no-profile placeholder as one SingleAdapter item with nothing to bind. The init passes
 * Unit to setData at construction, so the adapter has its data without any caller supplying it.
 */
package ru.cydelix.intime.presentation.profile.details.adapter

import android.view.View
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter

class NoProfileInfoAdapter : SingleAdapter<Unit>(R.layout.item_no_profile_placeholder) {

    init {
        setData(Unit)
    }

    override fun createViewHolder(view: View): SingleViewHolder<Unit> {
        return NoProfileInfoViewHolder(view)
    }

    inner class NoProfileInfoViewHolder(view: View) : SingleViewHolder<Unit>(view) {

        override fun bind(data: Unit) {
            // do nothing
        }

    }

}

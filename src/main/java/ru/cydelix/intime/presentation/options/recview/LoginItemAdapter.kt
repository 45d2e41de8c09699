/*
 * Supplies a one-row adapter for the login entry. At construction it hands the LoginItem object to
 * SingleAdapter.setData. Its view holder, inflated from item_menu_login, forwards taps on the row
 * layout to the onLoginClick callback.
 */
package ru.cydelix.intime.presentation.options.recview

import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemMenuLoginBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.options.recview.model.AuthMenuItem

class LoginItemAdapter(private val onLoginClick: () -> Unit) :
    SingleAdapter<AuthMenuItem.LoginItem>(R.layout.item_menu_login) {

    init {
        setData(AuthMenuItem.LoginItem)
    }

    override fun createViewHolder(view: View): SingleViewHolder<AuthMenuItem.LoginItem> = ViewHolder(view)

    inner class ViewHolder(view: View) : SingleViewHolder<AuthMenuItem.LoginItem>(view) {
        private val binding by viewBinding(ItemMenuLoginBinding::class.java)

        // The listener is attached once per holder, because the tap action does not depend on any
        // bound data.
        init {
            binding.loginItemLayout.setOnClickListener {
                onLoginClick()
            }
        }

        override fun bind(data: AuthMenuItem.LoginItem) {

        }
    }
}

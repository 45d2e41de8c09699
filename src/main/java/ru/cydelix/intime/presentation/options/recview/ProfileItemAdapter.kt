/*
 * Shows a single profile row with an avatar and a user name, and forwards row taps to
 * onProfileClick. On each bind the holder also works out, off the main thread, whether to show the
 * inTimePlus badge views. The badge appears only when a boolean stored in the INTIME shared
 * preferences and the IS_EASTER_EGG_ENABLED remote config value are both true. No item is set here
 * at construction.
 */
package ru.cydelix.intime.presentation.options.recview

import android.content.Context
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.cydelix.intime.R
import ru.cydelix.intime.databinding.ItemMenuProfileBinding
import ru.cydelix.intime.presentation.common.adapters.SingleAdapter
import ru.cydelix.intime.presentation.common.extensions.loadImage
import ru.cydelix.intime.presentation.options.recview.model.AuthMenuItem

class ProfileItemAdapter(private val onProfileClick: () -> Unit) :
    SingleAdapter<AuthMenuItem.ProfileItem>(R.layout.item_menu_profile) {

    override fun createViewHolder(view: View): SingleViewHolder<AuthMenuItem.ProfileItem> = ViewHolder(view)

    inner class ViewHolder(view: View) : SingleViewHolder<AuthMenuItem.ProfileItem>(view) {
        private val binding by viewBinding(ItemMenuProfileBinding::class.java)
        val sharedPref = binding.root.context.getSharedPreferences("INTIME", Context.MODE_PRIVATE)
        // Holds the pending badge lookup so that the next bind can cancel it.
        private var badgeJob: Job? = null

        init {
            binding.profileItemLayout.setOnClickListener {
                onProfileClick()
            }
        }

        override fun bind(data: AuthMenuItem.ProfileItem): Unit = with(binding) {
            menuItemAvatarImage.loadImage(data.avatarUrl, R.drawable.ic_profile_placeholder)
            menuItemUserNameText.setText(data.userName)

            // Cancelling first stops an earlier lookup from finishing after this one and applying
            // an outdated badge state. A missing preference key reads as false, which hides the
            // badge.
            badgeJob?.cancel()
            badgeJob = CoroutineScope(Dispatchers.IO).launch {
                val easterEggSubscriptionConnected =
                    sharedPref.getBoolean(KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED, false)
                // Remote config is only consulted when the subscription flag is set
                val visible = easterEggSubscriptionConnected &&
                    Firebase.remoteConfig.getBoolean("IS_EASTER_EGG_ENABLED")

                // Visibility changes run on the main thread, while the preference and remote
                // config reads stay on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    inTimePlusView.isVisible = visible
                    inTimePlusText.isVisible = visible
                }
            }
        }
    }

    private companion object {
        const val KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED = "KEY_IS_EASTER_EGG_SUBSCRIPTION_CONNECTED"
    }
}

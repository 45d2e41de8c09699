/*
 * Publishes internet availability as a StateFlow driven by ConnectivityManager callbacks. register
 * resets the tracked networks, subscribes to networks with internet capability and seeds the state
 * from the active network. After that, callbacks add or remove networks, and the state falls to
 * DISCONNECTED only when the set empties. Between unregister and the next register, the last state
 * value stays as it is.
 */
package ru.cydelix.intime.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Collections
import ru.cydelix.domain.common.managers.InternetConnectionManager
import ru.cydelix.domain.common.model.InternetConnectionState

class InternetConnectionManagerImpl(
    context: Context
) : InternetConnectionManager {

    /**
     * The state starts DISCONNECTED and holds that value until register runs.
     */
    private val _connectionState = MutableStateFlow(InternetConnectionState.DISCONNECTED)

    override val connectionState: Flow<InternetConnectionState>
        get() = _connectionState

    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * Synchronized because the callbacks run on a connectivity thread while register clears the
     * set from the caller's thread.
     */
    private val availableNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet<Network>())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            // Any network with internet capability is enough to report CONNECTED.
            _connectionState.value = InternetConnectionState.CONNECTED
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // The state becomes disconnected only once no matching network is left.
            availableNetworks.remove(network)
            if (availableNetworks.isEmpty()) {
                _connectionState.value = InternetConnectionState.DISCONNECTED
            }
        }
    }

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    override fun register() {
        // Clearing first stops networks left over from an earlier session from keeping the state
        // CONNECTED after they are lost.
        availableNetworks.clear()
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
        _connectionState.value = getCurrentConnectivityState()
    }

    override fun unregister() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Reports CONNECTED only when the active network has internet capability. A missing
     * ConnectivityManager, no active network or no capabilities all give DISCONNECTED.
     */
    private fun getCurrentConnectivityState(): InternetConnectionState {
        val network = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(network)
        return when {
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true -> {
                InternetConnectionState.CONNECTED
            }
            else -> {
                InternetConnectionState.DISCONNECTED
            }
        }
    }

}

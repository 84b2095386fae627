/*
 * Reports whether the device's active network has cellular, Wi-Fi or Ethernet transport.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork
        val networkCapabilities = manager.getNetworkCapabilities(network)
        return when {
            // With no active network the capabilities are null, which gives false; a network with
            // only some other transport, such as Bluetooth alone, also gives false.
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}

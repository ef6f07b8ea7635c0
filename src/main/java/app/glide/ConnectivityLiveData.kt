/*
 * Publishes whether the device has a network connection as a Boolean. Each time observers become
 * active, onActive posts the current state and registers a callback that posts true or false as
 * networks become available or are lost. onInactive unregisters that callback. Below API 21 there
 * is no callback, so only onActive updates the value.
 */
package app.glide

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

/**
 * Variable que observa cambios en el estado de la conexión.
 *
 */
class ConnectivityLiveData(private val application: Application) : LiveData<Boolean>() {

    private val connectivityManager by lazy {
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Null below API 21, which skips both registration branches; that else branch also posts true
     * once during construction.
     */
    private val networkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(true)
            }
            override fun onLost(network: Network) {
                postValue(false)
            }
        }
    } else {
        postValue(true)
        null
    }

    override fun onActive() {
        super.onActive()
        // detect if net active
        connectivityManager.activeNetworkInfo?.also {
            postValue(it.isConnectedOrConnecting)
        } ?: postValue(false)
        // run detection
        if (networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // API 24 and up follow the default network; older levels use a request with the
            // builder's default capabilities.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val br = NetworkRequest.Builder()
                connectivityManager.registerNetworkCallback(br.build(), networkCallback)
            }
    }

    override fun onInactive() {
        super.onInactive()
        if (networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            connectivityManager.unregisterNetworkCallback(networkCallback)
    }

}

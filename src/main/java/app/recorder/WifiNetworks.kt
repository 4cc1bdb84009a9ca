package app.recorder

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import androidx.core.content.ContextCompat
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import javax.net.SocketFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("StaticFieldLeak")
object WifiNetworks {

    var connectivityManager: ConnectivityManager? = null
    var wifiManager: WifiManager? = null
    var context: Context? = null

    // a rede em que de fato estamos: null = pela rede normal do aparelho
    @JvmField @Volatile
    var boundNetwork: Network? = null
    // o aviso do pedido de rede ainda no ar
    @JvmField @Volatile
    var pendingCallback: WifiNetworkCallback? = null

    // redes que o Android avisou estarem disponíveis; a última serve quando não há rede amarrada
    @JvmField val availableNetworks = LinkedHashSet<Network>()

    // mensagem de estado para a tela
    @JvmField internal val log = MutableStateFlow("")
    val errorHandler: StateFlow<String> = log.asStateFlow()

    // no início do app: guarda os serviços do Android e passa a acompanhar as redes Wi-Fi
    fun init(ctx: Context) {
        if (connectivityManager != null) return
        context = ctx.applicationContext
        wifiManager = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        connectivityManager = cm
        cm.registerNetworkCallback(NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), NetworkTracker())
    }

    // conexão HTTP pela rede amarrada, ou pela rede padrão se ainda não há amarra
    @JvmStatic
    fun openHttpConnection(url: URL): HttpURLConnection {
        val rede = currentNetwork()
        url.path
        if (rede != null) "Wi-Fi $rede"
        // openConnection() fabrica o HttpURLConnection de sempre, só que preso à rede amarrada
        return (rede?.openConnection(url) ?: url.openConnection()) as HttpURLConnection
    }

    // pede ao Android a conexão com esta rede; as conexões do app passam a usá-la
    fun connectToWifi(timeoutMs: Int, ssid: String, senha: String) {
        val cm = connectivityManager
        // WifiNetworkSpecifier exists only from Android 10 (Q).
        if (cm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            log.value = "este Android não deixa o app entrar no Wi-Fi sozinho: conecte o celular à rede \"$ssid\" nas configurações de Wi-Fi"
            return
        }
        // qualquer rede ou aviso anterior some antes: vale só este
        releaseNetwork()
        val oferta = try {
            @Suppress("NewApi")
            val builder = WifiNetworkSpecifier.Builder().setSsid(ssid)

            // An empty password means an open network, so no passphrase is set.
            if (senha.isNotEmpty()) {
                builder.setWpa2Passphrase(senha)
            }

            builder.build()
        } catch (e: IllegalArgumentException) {
            log.value = "nome ou senha da rede inválidos (a senha tem de 8 a 63 caracteres)"
            return
        }
        val pedido = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            // a rede da placa não precisa ter internet
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(oferta).build()
        // Set before requestNetwork so WaitForNetwork already sees a request pending.
        val w = WifiNetworkCallback(0, ssid).also { pendingCallback = it }
        log.value = "procurando a rede $ssid..."
        try {
            // If the network is not found within timeoutMs, Android reports it as unavailable.
            cm.requestNetwork(pedido, w, timeoutMs)
        } catch (e: Exception) {
            // Cleared so that waiters stop waiting for a request that was never made.
            pendingCallback = null
            log.value = "o Android não deixou pedir a rede agora; tente de novo"
        }
    }

    // desfaz o pedido de rede e volta à rede normal do aparelho
    @JvmStatic
    fun releaseNetwork() {
        val aviso = pendingCallback
        if (aviso != null) {
            // Unregistering a callback that is already gone may throw; that error is ignored.
            try { connectivityManager?.unregisterNetworkCallback(aviso) } catch (_: Exception) { }
        }
        pendingCallback = null
        boundNetwork = null
        log.value = ""
    }

    // socket preso à rede amarrada, ou pela rede padrão
    @Throws(IOException::class)
    fun openSocket(): Socket {
        val rede = currentNetwork()
        if (rede != null) "Wi-Fi $rede"
        // The socket comes back unconnected; the caller connects it.
        return (rede?.socketFactory ?: SocketFactory.getDefault()).createSocket()
    }

    // as permissões de Wi-Fi que o app pede, conforme a versão do Android
    @JvmStatic
    fun requiredPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // a rede em que o app está agora, se tiver alguma amarrada
    private fun currentNetwork(): Network? = boundNetwork ?: synchronized(availableNetworks) {
        availableNetworks.lastOrNull()
    }

    // true se pelo menos uma das permissões foi concedida
    @JvmStatic
    fun hasWifiPermission(context: Context?): Boolean {
        // A null context counts as having no permission.
        return context?.let { ctx ->
            requiredPermissions().any { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
        } ?: false
    }

    // espera até 48 s pela rede pedida; true se ela ficou amarrada
    suspend fun waitUntilBound(): Boolean {
        // The result depends only on boundNetwork, so a timeout still returns true if the network
        // is bound.
        withTimeoutOrNull(48000L) { WaitForNetwork() }
        return boundNetwork != null
    }
}

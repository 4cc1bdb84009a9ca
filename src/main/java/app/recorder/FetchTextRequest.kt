package app.recorder

import java.net.URL

/** GET http://host:80<path> (path começa com "/"); o corpo só com status 200, senão null, também em qualquer falha. */
fun FetchTextRequest(host: String, path: String, timeoutMs: Int = 4000): String? = try {
    val con = WifiNetworks.openHttpConnection(URL("http://$host:80$path"))
    con.connectTimeout = timeoutMs
    con.readTimeout = timeoutMs
    try {
        if (con.responseCode == 200) con.inputStream.bufferedReader().readText() else null
    } finally {
        con.disconnect()
    }
} catch (_: Exception) {
    null
}

/**
 * Um pedido que só vale pelo status: POST de formulário (form, sem codificar) ou outro método sem corpo.
 * Conecta em até 3 s; true só com status 200, false em qualquer falha.
 */
internal fun sendToBoard(host: String, path: String, method: String, form: String?, readMs: Int): Boolean = try {
    val con = WifiNetworks.openHttpConnection(URL("http://$host:80$path"))
    con.connectTimeout = 3000
    con.readTimeout = readMs
    con.requestMethod = method
    try {
        if (form != null) {
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            con.outputStream.use { it.write(form.toByteArray()) }
        }
        con.responseCode == 200
    } finally {
        con.disconnect()
    }
} catch (_: Exception) {
    false
}

package app.recorder

import org.json.JSONObject

/**
 * GET /api/estado com timeoutMs para conectar e para ler. null sem status 200, sem "modo" ou com JSON inválido.
 * Sem o objeto "monitor" a porta vem null; com ele e sem "porta", 8300.
 */
fun FetchStateRequest(host: String, timeoutMs: Int): DeviceState? {
    val text = FetchTextRequest(host, "/api/estado", timeoutMs) ?: return null
    return try {
        val json = JSONObject(text)
        val modo = json.optString("modo", "")
        if (modo.isEmpty()) null else DeviceState(modo, json.optJSONObject("monitor")?.optInt("porta", 8300))
    } catch (_: Exception) {
        null
    }
}

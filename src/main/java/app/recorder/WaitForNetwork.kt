/*
 * Polls every 200 ms while a network request is pending and no network is bound yet.
 */
package app.recorder

import kotlinx.coroutines.delay

suspend fun WaitForNetwork() {
    while (WifiNetworks.pendingCallback != null && WifiNetworks.boundNetwork == null) delay(200)
}

package app.recording

import app.vault.SecureVault

/** What the site client (AppBridge.send) needs of the cloud link: the session vault and where a new token goes. */
interface SessionStore {
    val vault: SecureVault

    fun setToken(token: String)
}

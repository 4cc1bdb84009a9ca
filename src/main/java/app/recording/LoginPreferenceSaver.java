package app.recording;

import app.vault.SecureVault;

// Grava o login e o token da sessão do site no CloudViewModel.
public final class LoginPreferenceSaver implements SessionStore {
    public final Object target;

    public LoginPreferenceSaver(Object obj) {
        this.target = obj;
    }

    @Override
    public SecureVault getVault() {
        return ((CloudViewModel) target).vault;
    }

    public final void setSiteLogin(String str) {
        CloudViewModel cloudViewModel = (CloudViewModel) this.target;
        // The raw value is stored, including an empty string. Only siteLogin receives null for
        // empty.
        cloudViewModel.prefs.edit().putString("site_login", str).apply();
        if (str.length() == 0) {
            str = null;
        }
        cloudViewModel.siteLogin.i(str);
    }

    @Override
    public final void setToken(String str) {
        G1.j_2.e(str, "v");
        // z is true exactly when the token is non-empty, and loggedIn takes that value.
        boolean z = (str.length() > 0 ? (char) 1 : (char) 0) != 0;
        CloudViewModel cloudViewModel = (CloudViewModel) this.target;
        SecureVault secureVault = cloudViewModel.vault;
        // An empty token clears the vault's whole store, not just the token entry.
        if (str.length() == 0) {
            secureVault.prefs.edit().clear().apply();
        } else {
            secureVault.save(str);
        }
        Boolean valueOf = Boolean.valueOf(z);
        S1.F_2 loggedIn = cloudViewModel.loggedIn;
        loggedIn.getClass();
        loggedIn.k(null, valueOf);
    }
}

/*
 * Wraps one untyped target and casts it per use: as a SessionStore it treats the target as a
 * CloudViewModel holding the site login and token, and as a Z.N_2 shape it treats it as a Z.k_2.
 * Calling a method whose cast doesn't match the target throws ClassCastException.
 */
package app.recording;

import app.vault.SecureVault;

// Classe de dois usos: grava login e token no CloudViewModel, ou serve de Shape com o contorno de um Path.
public final class LoginPreferenceSaver implements Z.N_2, SessionStore {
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
        cloudViewModel.prefs.edit().putString("site_login", str).apply();
        // The empty login is still written to prefs as empty text, while siteLogin receives null.
        if (str.length() == 0) {
            str = null;
        }
        cloudViewModel.siteLogin.i(str);
    }

    @Override
    public final void setToken(String str) {
        G1.j_2.e(str, "v");
        // z is simply whether the token is non-empty, and it becomes the new loggedIn value.
        boolean z = (str.length() > 0 ? (char) 1 : (char) 0) != 0;
        CloudViewModel cloudViewModel = (CloudViewModel) this.target;
        SecureVault secureVault = cloudViewModel.vault;
        // An empty token clears all of the vault's prefs instead of saving an empty value.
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

    @Override
    public final Z.H_2 j(long size, J0.k_2 layoutDirection, J0.b_2 density) {
        // Size, layout direction and density are ignored; the outline always wraps the target
        // path.
        return new Z.E_2((Z.k_2) this.target);
    }
}

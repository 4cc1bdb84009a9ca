package app.launcher;

import static app.launcher.LauncherSession.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.site.Site;

/** Jobs W1 to W5: the cloud section of the Gravar tab against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest extends JobTestBase {

    Site site;

    @Override
    public void start() throws Exception {
        site = Site.start(0, "ana", "certa");
        RuntimeEnvironment.getApplication().getSharedPreferences("garrito", 0).edit().putString("site_endereco", site.baseUrl()).commit();
        super.start();
        tap("Gravar");
    }

    @After
    public void stopSite() {
        site.stop();
    }

    void signIn(String password) throws Exception {
        type("Usuário do site", "ana");
        type("Senha", password);
        tap("Entrar");
    }

    @Test
    public void signsInRefusingAWrongPasswordAndSignsOut() throws Exception {
        signIn("errada");
        waitFor("Usuário ou senha não conferem.", 8000);
        assertEquals(0, site.sessions());
        signIn("certa");
        waitFor("Sair", 8000);
        assertEquals(1, site.sessions());
        tap("Sair");
        waitFor("[Entrar]", 8000);
        assertEquals(0, site.sessions());
    }
}

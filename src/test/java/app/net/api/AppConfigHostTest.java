package app.net.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The debuggable build takes its API host from the "api" store, as the tests and the start command set it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigHostTest {

    @Test
    public void savedHostWinsElseSecondEnvironment() {
        // MMKV must be initialised before initHosts reads the "api" store.
        MMKVHelper.init(RuntimeEnvironment.getApplication());
        AppConfig.initHosts();
        // With nothing saved, type 1 takes the second configured host.
        assertEquals(AppConfig.apiHosts[1], AppConfig.getHostByType(1));

        // The saved host is read only in initHosts, hence the second call.
        MMKVHelper.getInstance("api").put("host", "http://127.0.0.1:18080/");
        AppConfig.initHosts();
        assertEquals("http://127.0.0.1:18080/", AppConfig.getHostByType(1));
        assertEquals("", AppConfig.getHostByType(0));
    }
}

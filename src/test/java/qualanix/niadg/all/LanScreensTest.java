/*
 * Robolectric tests that drive WakeActivity and WlqdActivity on a faked Wi-Fi connection and check
 * what they show. connect installs a shadow WifiInfo with a chosen address and BSSID on the shadow
 * WifiManager. Scans run on real threads, so the tests wait for their logs or join them. They then
 * idle the main looper to run the UI updates those threads posted.
 */
package qualanix.niadg.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import qualanix.niadg.all.activty.WakeActivity;
import qualanix.niadg.all.activty.WlqdActivity;
import qualanix.niadg.all.ad.AdConfig;

/** LAN wake (scan, pick, wake) and the network safety check, on Wi-Fi set through Robolectric's shadows. */
@RunWith(RobolectricTestRunner.class)
public class LanScreensTest {

    private static WifiManager connect() throws Exception {
        return connect("127.0.0.9");
    }

    private static WifiManager connect(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        // The same BSSID as the home scan result in the WlqdActivity test.
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        return wifi;
    }

    @Test
    public void wakeScansPicksAndWakes() throws Exception {
        connect();
        WakeActivity activity = Robolectric.buildActivity(WakeActivity.class).setup().get();
        // Waking before any device is picked prompts for one.
        activity.findViewById(R.id.qtv_wake).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.dialogTexts().contains("请选择要唤醒的设备"));
        RecyclerView list = activity.findViewById(R.id.list);
        // Two scans in a row check that the second scan adds no duplicate rows.
        for (int scan = 1; scan <= 2; scan++) {
            activity.findViewById(R.id.scanning).performClick();
            int logs = 2 * scan; // WakeActivity logs twice at the end of a scan
            // ShadowLog keeps every log of this test, so the count to wait for is cumulative: 2
            // after the first scan, 4 after the second.
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("hello").size() == logs);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(255, list.getAdapter().getItemCount()); // 254 hosts under the header, each once
        }
        assertEquals("局域网设备（点击选择）\n127.0.0.1\n\n", TestSupport.texts(list.getChildAt(0)) + TestSupport.texts(list.getChildAt(1)));
        // Tapping a host row copies its address into the ip field.
        list.getChildAt(1).performClick();
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.ip)).getText().toString());
        activity.findViewById(R.id.qtv_wake).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.dialogTexts().contains("状态正常"));
    }

    @Test
    public void wakeScanFindingNoHostLeavesTheListEmpty() throws Exception {
        connect("198.51.100.9"); // a documentation subnet, where no host answers
        WakeActivity activity = Robolectric.buildActivity(WakeActivity.class).setup().get();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Scan threads run outside the test's own thread, so an exception there would be lost;
        // this handler records it for the assertion below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // Snapshots the threads alive before the tap, so every thread missing from it afterwards
        // belongs to the scan.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        activity.onClick(activity.findViewById(R.id.scanning)); // past the tap debouncer, which an earlier test may have left shut
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(); // the scan, about 51 s
            }
        }
        // Restored before the assertions, so later tests get the earlier handler back even if one
        // of them fails.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Runs the list updates that the scan threads posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(crash[0]);
        // Only the header row remains.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    private static ScanResult network(String ssid, String bssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    /**
     * Returns the resource id that the image view's background drawable was created from, as
     * recorded by Robolectric's shadow.
     */
    private static int background(WlqdActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void safetyCheckShowsTheNetworkAndRunsItsSteps() throws Exception {
        // AdConfig's fields are static and outlive a single test, so they are fixed here rather
        // than left to earlier code.
        AdConfig.adMode = 0;
        AdConfig.adsRemoved = false;
        WifiManager wifi = connect();
        // The first network shares the connected BSSID. The assertion below expects that network's
        // SSID, level and capabilities, not the second one's.
        shadowOf(wifi).setScanResults(Arrays.asList(network("home", "02:00:00:00:00:01", -45, "[WPA2-PSK-CCMP][ESS]"),
                network("next door", "02:00:00:00:00:02", -80, "[ESS]")));
        // Location permission is granted here; the last test checks the toast the screen shows
        // without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WlqdActivity activity = Robolectric.buildActivity(WlqdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home\n-45dBm\n[WPA2-PSK-CCMP][ESS]\n", TestSupport.texts(activity.findViewById(R.id.tv1))
                + TestSupport.texts(activity.findViewById(R.id.tv2)) + TestSupport.texts(activity.findViewById(R.id.tv3)));
        // Two rounds check that the button runs the whole check again.
        for (int round = 0; round < 2; round++) {
            // While the steps run, the button is disabled and the third image shows
            // R.mipmap.zhuanquan.
            assertFalse(activity.findViewById(R.id.btnTest).isEnabled());
            assertEquals(R.mipmap.zhuanquan, background(activity, R.id.iv3));
            // Advances the paused main looper by 7 s of fake time, enough for the delayed steps to
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertEquals(R.mipmap.gou, background(activity, R.id.iv1));
            assertEquals(R.mipmap.gou, background(activity, R.id.iv2));
            assertEquals(R.mipmap.gou, background(activity, R.id.iv3));
            assertTrue(activity.findViewById(R.id.btnTest).isEnabled());
            // Starts the next round.
            activity.findViewById(R.id.btnTest).performClick();
        }
    }

    @Test
    public void safetyCheckWithoutPermissionSaysSo() {
        // No location permission is granted in this test.
        Robolectric.buildActivity(WlqdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
    }
}

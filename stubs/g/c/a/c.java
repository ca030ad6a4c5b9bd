/*
 * Stand-in for the Wi-Fi detector library, which is not served here: a small working replacement
 * of the members the app calls, reading WifiManager.
 */
package g.c.a;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The detector: each listener is told what WifiManager knows when it registers. */
public class c {
    private final WifiManager wifi;
    private boolean running = true;

    c(Context context) {
        wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Tells the listener whether Wi-Fi is on. */
    public void d(d_2 listener) {
        listener.b(wifi.isWifiEnabled());
    }

    /** Hands the listener the scan results on the main thread. */
    public void b(e_2 listener) {
        WifiInfo connection = wifi.getConnectionInfo();
        List<b> networks = new ArrayList<>();
        List<ScanResult> results = wifi.getScanResults();
        for (ScanResult result : results == null ? new ArrayList<ScanResult>() : results) {
            networks.add(new b(result, connection != null && result.BSSID != null && result.BSSID.equals(connection.getBSSID())));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.d(networks));
    }

    /** Hands the listener the connection. */
    public void e(f_2 listener) {
        listener.f(new g_2(wifi.getConnectionInfo()));
    }

    public boolean c() {
        return running;
    }

    public void a() {
        running = false;
    }
}

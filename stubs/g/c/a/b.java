/*
 * Stand-in for the Wi-Fi detector library, which is not served here: a small working replacement
 * of the members the app calls, reading WifiManager.
 */
package g.c.a;

import android.net.wifi.ScanResult;

/** One Wi-Fi network from the scan results. */
public class b {
    private final ScanResult result;
    private final boolean connected;

    b(ScanResult result, boolean connected) {
        this.result = result;
        this.connected = connected;
    }

    /** True for the network the device is connected to. */
    public boolean b() {
        return connected;
    }

    /** The SSID. */
    public String f() {
        return result.SSID;
    }

    /** The signal, in dBm. */
    public String i() {
        return result.level + "dBm";
    }

    /** The security (capabilities). */
    public String d() {
        return result.capabilities;
    }
}

/*
 * Stand-in for the Wi-Fi detector library, which is not served here: a small working replacement
 * of the members the app calls, reading WifiManager.
 */
package g.c.a;

import android.net.wifi.WifiInfo;

/** The current Wi-Fi connection. */
public class g_2 {
    public final WifiInfo info;

    g_2(WifiInfo info) {
        this.info = info;
    }
}

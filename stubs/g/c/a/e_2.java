/*
 * Stand-in for the Wi-Fi detector library, which is not served here: a small working replacement
 * of the members the app calls, reading WifiManager.
 */
package g.c.a;

import java.util.List;

public interface e_2 {
    void d(List<b> results);
}

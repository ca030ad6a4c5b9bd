/*
 * Stand-in for the Wi-Fi detector library, which is not served here: a small working replacement
 * of the members the app calls, reading WifiManager.
 */
package g.c.a;

public interface d_2 {
    void b(boolean enabled);
}
